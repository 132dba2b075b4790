/*
 * Sets up the app state, then builds the glucose-reading help activity through its full lifecycle.
 * It finds the first help page among the support fragments, then checks that page's text and the
 * pager's page count.
 */
package com.torvodor.app.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The glucose-reading help pages: the pager holds every page, and the first one names the user's
 * unit.
 */
@RunWith(RobolectricTestRunner.class)
public class GlucoseReadingsActivityTest {

    @Test
    public void firstPageNamesTheUsersUnit() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");

        GlucoseReadingsActivity activity = Robolectric.buildActivity(GlucoseReadingsActivity.class,
                GlucoseReadingsActivity.makeIntent(app)).setup().get();

        GlucoseReadingFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A page without a "page" argument gets -1 and also counts as the first page. If
            // several fragments match, the last one wins; if none does, page stays null and
            // reading its text throws.
            if (fragment instanceof GlucoseReadingFragment && fragment.getArguments().getInt("page", -1) <= 0) {
                page = (GlucoseReadingFragment) fragment;
            }
        }
        String text = page.mText.getText().toString();
        // assertTrue takes the page text as its message, so a failure shows the whole page.
        assertTrue(text, text.contains(app.getString(GlucoseFormatter.format(GlucoseUnit.MG_PER_DECILITER))));
        // The adapter must hold exactly the number of pages the fragment class reports.
        assertEquals(GlucoseReadingFragment.getNumberPages(), activity.mViewPager.getAdapter().getCount());
    }
}
