/*
 * Checks that SmartFragmentStatePagerAdapter's registry follows the pager: fragments appear as the
 * ViewPager instantiates them and vanish when it destroys them.
 */
package com.dorsarex.learnenglishquickly;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartFragmentStatePagerAdapterTest {

    @Test
    public void keepsInstantiatedFragmentsAndForgetsDestroyedOnes() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        // Fragment state pager adapters add fragments to the container by its view id, so the
        // pager needs one.
        pager.setId(1);
        activity.setContentView(pager);
        SmartFragmentStatePagerAdapter adapter = new SmartFragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }

            @Override
            public int getCount() {
                return 5;
            }
        };
        pager.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        // With the default offscreen limit of one, only the current page 0 and its neighbour 1 are
        // created.
        assertNotNull(adapter.getRegisteredFragment(0));
        assertNotNull(adapter.getRegisteredFragment(1));
        assertNull(adapter.getRegisteredFragment(2));

        // Jumping to 3 keeps pages 2 to 4 and destroys 0 and 1.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertNull(adapter.getRegisteredFragment(0));
        assertNull(adapter.getRegisteredFragment(1));
        for (int position = 2; position <= 4; position++) {
            Fragment fragment = adapter.getRegisteredFragment(position);
            // Each registered fragment is one the fragment manager actually holds, not a stale
            // reference.
            assertTrue(activity.getSupportFragmentManager().getFragments().contains(fragment));
        }
    }
}
