package com.torvodor.app.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.torvodor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NoteIconView inflates noteicon and binds its icon and badge through ButterKnife, as the logbook
 * rows use it; the badge counts the notes, with food and insulin together drawn as one icon.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteIconViewTest {

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void badgeCountsNotesButFoodWithInsulinCountsOnce() {
        NoteIconView icon = new NoteIconView(context);
        TextView badge = icon.findViewById(R.id.badge);

        icon.setFoodCount(1);
        assertEquals(View.GONE, badge.getVisibility());

        icon.setInsulinCount(1);
        assertEquals(View.GONE, badge.getVisibility());

        icon.setFoodCount(2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        icon.setCommentCount(1);
        icon.setFoodCount(0);
        assertEquals("2", badge.getText().toString());
    }
}
