package com.torvodor.app.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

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
 * and a tap opens the alarm's own screen.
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
}
