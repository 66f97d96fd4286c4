/*
 * Binds a list of DataLanguage into a RecyclerView grid. Each holder shows the language's drawable
 * and name, bind time decides the fading, and a click hands the adapter position to whatever
 * MyClickListener was set. Fading is only visual: paid items still report their clicks, so the
 * caller decides what a click on a locked language does.
 */
package com.dorsarex.learnenglishquickly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.learnenglishquickly.R;
import com.dorsarex.learnenglishquickly.interfaces.MyClickListener;
import com.dorsarex.learnenglishquickly.model.DataLanguage;

import java.util.List;

/**
 * Grid items of languages; while the language pack is not bought, the paid ones (all but English
 * and Hindi) are shown faded.
 */
public class AdapterLanguages extends RecyclerView.Adapter<AdapterLanguages.LanguageHolder> {
    private final Context context;
    private final List<DataLanguage> languages;
    /**
     * Final, so a purchase made later shows only in a new adapter.
     */
    private final boolean isLanguagePurchased;
    private MyClickListener myClickListener;

    public AdapterLanguages(Context context, List<DataLanguage> languages, boolean isLanguagePurchased) {
        this.context = context;
        this.languages = languages;
        this.isLanguagePurchased = isLanguagePurchased;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        DataLanguage language = languages.get(position);
        holder.image.setImageResource(language.getImageId());
        holder.name.setText(language.getLanguageName());
        // Matched on the shown name ignoring case, so "hindi" is free too.
        boolean free = "English".equalsIgnoreCase(language.getLanguageName())
                || "Hindi".equalsIgnoreCase(language.getLanguageName());
        // Example: pack not bought and name "Tamil" gives alpha 0.4, while "English" stays at 1.
        // Alpha is set on every bind because holders are reused for other rows.
        holder.itemView.setAlpha(isLanguagePurchased || free ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Non-static so a click reads the adapter's current listener.
     */
    class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView name;

        LanguageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.il_ivLanguage);
            name = itemView.findViewById(R.id.il_tvLanguage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myClickListener != null) {
                // The position is taken at click time and can be RecyclerView.NO_POSITION while
                // the row is being removed.
                myClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
