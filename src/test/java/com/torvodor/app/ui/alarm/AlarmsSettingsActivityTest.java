package com.torvodor.app.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.databinding.RowAlarmSettingsListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm menu as the app opens it: each row, bound through row_alarm_settings_list_item's data
 * binding, shows the name and state the screen built, the threshold only while the alarm is on,
 * and a tap opens the alarm's own screen, whose Sounds row opens Android's settings of the alarm's
 * registered channel.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmsSettingsActivityTest {

    @Test
    public void rowsShowEachAlarmAndATapOpensIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        AlarmsSettingsActivity activity = Robolectric.buildActivity(AlarmsSettingsActivity.class,
                AlarmsSettingsActivity.defaultIntent(app)).setup().visible().get();
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 480, 1600);

        assertEquals(activity.mMenuList.size(), activity.mRecyclerView.getChildCount());
        for (int i = 0; i < activity.mMenuList.size(); i++) {
            AlarmMenuItemViewModel item = activity.mMenuList.get(i);
            RowAlarmSettingsListItemBinding row = DataBindingUtil.getBinding(activity.mRecyclerView.getChildAt(i));
            assertNotNull(row);
            row.executePendingBindings();
            assertEquals(item.getMenuName(), row.textMenuName.getText().toString());
            assertEquals(item.getStateText(), row.textState.getText().toString());
            boolean thresholdShown = item.getAlarmStatus() && item.getPreviousGlucoseAlarm() != null;
            assertEquals(thresholdShown ? View.VISIBLE : View.INVISIBLE, row.textGlucoseAlarm.getVisibility());
        }

        activity.mRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmGlucoseSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void soundsRowOfTheLowGlucoseAlarmOpensTheSettingsOfItsRegisteredChannel() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        // The user allowed the storage access the row asks for, so it copies the tones and goes on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlarmsSettingsActivity menu = Robolectric.buildActivity(AlarmsSettingsActivity.class,
                AlarmsSettingsActivity.defaultIntent(app)).setup().get();
        AlarmMenuItemViewModel lowGlucose = menu.mMenuList.stream()
                .filter(item -> item.getMenuName().equals(app.getString(R.string.alarm_low_glucose))).findFirst().get();
        menu.onItemSelected(lowGlucose);
        AlarmGlucoseSettingsActivity screen = Robolectric.buildActivity(AlarmGlucoseSettingsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.setupSoundAction).performClick();
        // ButterKnife's click debouncer, shared by every test, takes clicks again once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        String channel = settings.getStringExtra(Settings.EXTRA_CHANNEL_ID);
        assertEquals("lowGlucoseAlarm", channel);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
    }
}
