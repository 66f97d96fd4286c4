/*
 * Fills LanguageSelectionActivity's three bound view fields by id from a root view and clears them
 * again on unbind; ButterKnife.bind in the activity creates it.
 */
package com.dorsarex.learnenglishquickly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.learnenglishquickly.component.TypefaceTextView;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // With no root view given, the views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces at bind time.
    target.acls_rvLanguagePopular = Utils.findRequiredViewAsType(source, R.id.acls_rvLanguagePopular, "field 'acls_rvLanguagePopular'", RecyclerView.class);
    target.acls_rvLanguageAll = Utils.findRequiredViewAsType(source, R.id.acls_rvLanguageAll, "field 'acls_rvLanguageAll'", RecyclerView.class);
    target.als_tvAllLanguage = Utils.findRequiredViewAsType(source, R.id.als_tvAllLanguage, "field 'als_tvAllLanguage'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acls_rvLanguagePopular = null;
    target.acls_rvLanguageAll = null;
    target.als_tvAllLanguage = null;
  }
}
