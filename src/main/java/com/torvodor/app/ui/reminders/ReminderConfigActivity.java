/*
 * Hosts the reminder editor. Callers build an intent with getTimerIntent or getAlarmIntent, which
 * put either entity under the same extra key. onCreate checks the runtime type of that extra to
 * show TimerConfigFragment or AlarmConfigFragment in the content container. A fragment is added
 * only on first creation; after recreation the fragment manager restores the one already shown.
 */
package com.torvodor.app.ui.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.ui.common.BaseActivity;

@BaseActivity.OptionsMenu(R.menu.default_menu)
public class ReminderConfigActivity extends BaseActivity {

  private static final String TIMER_EXTRA_REMINDER = "com.freestylelibre.app.de.extras.REMINDER";

  public static Intent getTimerIntent(Context context, TimerEntity timerEntity) {
    return new Intent(context, ReminderConfigActivity.class)
      .putExtra(TIMER_EXTRA_REMINDER, timerEntity);
  }

  public static Intent getAlarmIntent(Context context, AlarmEntity alarmEntity) {
    return new Intent(context, ReminderConfigActivity.class)
      .putExtra(TIMER_EXTRA_REMINDER, alarmEntity);
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectReminderConfigActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.reminder_config_activity);
    ButterKnife.bind(this);
    addBackButtonToActionBar();
    getSupportActionBar().setTitle(R.string.setReminder);
    // An extra that is missing, or is neither entity type, leaves the container empty.
    Parcelable parcelable = getIntent().getParcelableExtra(TIMER_EXTRA_REMINDER);
    if (savedInstance == null && parcelable instanceof TimerEntity) {
      TimerConfigFragment timerConfigFragment = TimerConfigFragment.newInstance((TimerEntity) parcelable);
      // This runs only on the first onCreate; on recreation the restored fragment is kept with its
      // saved state.
      getSupportFragmentManager().beginTransaction().replace(R.id.reminderConfigContent, timerConfigFragment).commit();
    } else if (savedInstance == null && parcelable instanceof AlarmEntity) {
      // The alarm fragment reads the alarm from its own arguments, not from this activity's
      // intent.
      AlarmConfigFragment alarmConfigFragment = AlarmConfigFragment.newInstance((AlarmEntity) parcelable);
      getSupportFragmentManager().beginTransaction().replace(R.id.reminderConfigContent, alarmConfigFragment).commit();
    }
  }
}
