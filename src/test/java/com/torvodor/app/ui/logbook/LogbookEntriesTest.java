/*
 * Drives the logbook screen through whole add and edit cycles. Each test adds an entry through
 * addAt, fills in and saves the entry screen, then calls listedAt to bring the logbook back and
 * read its single row. The logbook's ActivityController is the shared state: addAt pauses and
 * stops it, and listedAt restarts and resumes it, so the two helpers must be called in that order.
 * The serving-size test repeats the same stop and restart around the detail and edit screens.
 */
package com.torvodor.app.ui.logbook;

import static com.torvodor.app.standin.StartApp.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.core.modules.Pickers;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.types.FoodType;

import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A note and a manual blood-glucose value added from the logbook at a time chosen in the time
 * picker, and listed there; a note opened again from the list and saved keeps its meal's serving
 * size.
 */
@RunWith(RobolectricTestRunner.class)
public class LogbookEntriesTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Built fresh before each test; its lifecycle is moved by hand to match the logbook going
     * behind another screen and coming back.
     */
    private ActivityController<LogbookListActivity> logbook;

    @Before
    public void openLogbook() {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        logbook = Robolectric.buildActivity(LogbookListActivity.class, LogbookListActivity.defaultIntent(app)).setup();
    }

    /** Taps the button, chooses the time in the picker and opens the entry screen it leads to. */
    private Activity addAt(int button, LocalTime time) throws Exception {
        Activity screen = logbook.get();
        screen.findViewById(button).performClick();
        Pickers.chooseTime(screen, "time_picker", time);
        Activity entry = next(screen);
        // The logbook is left stopped while the entry screen is used; listedAt restarts it from
        // this stopped state.
        logbook.pause().stop();
        return entry;
    }

    /** Back on the logbook when the entry screen has finished: the entry it lists at the given time. */
    private NoteEntity listedAt(Activity entry, LocalTime time) throws Exception {
        // The logbook comes back only after the save has finished the entry screen, so the
        // reloaded list can hold the new entry.
        MainThread.idleUntil(entry::isFinishing);
        logbook.restart().start().resume();
        ListView list = logbook.get().findViewById(R.id.logbook_list);
        // The adapter may be null or empty until the list loads. Each test adds one entry before
        // this check, so exactly one row is awaited.
        MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row wraps its note in a LogbookEntry. The cast to NoteEntity holds for both notes
        // and manual glucose values, which the glucose test reads from the same type.
        NoteEntity note = (NoteEntity) ((LogbookEntry<?>) list.getAdapter().getItem(0)).getNote();
        // The chosen time has zero minutes, so it must equal the stored time exactly; an entry
        // saved at any other time fails here.
        assertEquals(time, note.getEntryDateTime().toLocalTime());
        return note;
    }

    @Test
    public void noteAddedAtTheChosenTimeIsListed() throws Exception {
        // The current hour with minutes set to zero, e.g. 14:37 gives 14:00, so the chosen time is
        // never later than now.
        LocalTime time = new LocalTime(LocalTime.now().getHourOfDay(), 0);
        Activity entry = addAt(R.id.logbook_note_btn, time);
        entry.<EditText>findViewById(R.id.etext_note_comments).setText("Walk in the park");
        entry.findViewById(R.id.note_done).performClick();

        assertEquals("Walk in the park", listedAt(entry, time).comment);
    }

    @Test
    public void aMealKeepsItsServingSizeWhenTheNoteIsEditedAfterTheSettingChanged() throws Exception {
        LocalTime time = new LocalTime(LocalTime.now().getHourOfDay(), 0);
        Activity entry = addAt(R.id.logbook_note_btn, time);
        entry.<CheckBox>findViewById(R.id.cbox_food_note).setChecked(true);
        entry.<Spinner>findViewById(R.id.spinner_food_type).setSelection(FoodType.LUNCH.ordinal());
        entry.<EditText>findViewById(R.id.etext_food_carbs).setText("30");
        entry.findViewById(R.id.note_done).performClick();
        // servingSize is a boxed Float and is unboxed by the addition on the next line, so a null
        // value would throw there.
        Float servingSize = listedAt(entry, time).servingSize;
        // The preference is set 5 above the meal's stored size, e.g. 10 stored and 15 set. An edit
        // that took the current setting instead of the meal's own size would then fail the final
        // check.
        AppStates.preferences(app).getFloat("pref_serving_size_grams").set(servingSize + 5);

        // Opened from the logbook's detail screen and saved without a change.
        ListView list = logbook.get().findViewById(R.id.logbook_list);
        // The current adapter is kept because it already holds one row; only a different adapter
        // shows that the list has reloaded.
        ListAdapter before = list.getAdapter();
        // A click on row 0, with a null view and id 0, opens that entry's detail screen.
        list.performItemClick(null, 0, 0);
        Activity detail = next(logbook.get());
        logbook.pause().stop();
        detail.findViewById(R.id.lbdetail_note_btn).performClick();
        Activity edit = next(detail);
        edit.findViewById(R.id.note_done).performClick();
        MainThread.idleUntil(edit::isFinishing);
        logbook.restart().start().resume();
        // Checking the count alone would pass at once on the old list, so the adapter must also
        // have changed.
        MainThread.idleUntil(() -> list.getAdapter() != before && list.getAdapter().getCount() == 1);

        NoteEntity note = (NoteEntity) ((LogbookEntry<?>) list.getAdapter().getItem(0)).getNote();
        assertEquals(servingSize, note.servingSize);
    }

    @Test
    public void bloodGlucoseAddedAtTheChosenTimeIsListed() throws Exception {
        LocalTime time = new LocalTime(LocalTime.now().getHourOfDay(), 0);
        Activity entry = addAt(R.id.logbook_bg_btn, time);
        entry.<EditText>findViewById(R.id.manualbg_number).setText("95");
        entry.findViewById(R.id.manualbg_done).performClick();

        // A manual glucose value is listed as a note that carries it in manualBgEntity, so
        // listedAt reads it the same way as a note.
        assertEquals(95, listedAt(entry, time).manualBgEntity.getValue());
    }
}
