/*
 * Completes the entry flow offline, then inserts two error events through the database of an
 * EventLogActivity that has only been created. A second EventLogActivity is then fully set up, and
 * its list must show exactly both events, the one stored later first.
 */
package com.torvodor.app.ui.help;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.RxOnTestThread;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.AppErrorEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event log lists the stored error events, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogActivityTest {

    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void listsTwoStoredErrorsNewestFirst() throws Exception {
        // The offline configuration gets past the entry flow without any server.
        AppStates.completeEntryFlow((App) RuntimeEnvironment.getApplication(), AppStates.OFFLINE_CONFIG, "token");
        // The app's own database, as the screen gets it.
        AppDatabase database = Robolectric.buildActivity(EventLogActivity.class).create().get().mAppDatabase;
        database.insertAppError(AppErrorEntity.create(AppError.Reason.NS_UNEXPECTED.code));
        // The rows are ordered by the time they were stored.
        Thread.sleep(20);
        database.insertAppError(AppErrorEntity.create(AppError.Reason.SAS_SENSOR_EXPIRED.code));

        // Set up after both inserts, so the list it loads holds both rows.
        EventLogActivity activity = Robolectric.buildActivity(EventLogActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.event_log_list);

        assertEquals(2, list.getAdapter().getCount());
        // Item 0 is SAS_SENSOR_EXPIRED, the later insert, and item 1 is the earlier NS_UNEXPECTED.
        assertEquals(AppError.Reason.SAS_SENSOR_EXPIRED.code,
                ((AppErrorEntity) list.getAdapter().getItem(0)).getErrorCode());
        assertEquals(AppError.Reason.NS_UNEXPECTED.code,
                ((AppErrorEntity) list.getAdapter().getItem(1)).getErrorCode());
    }
}
