/*
 * Shows all timers and alarms in a list, plus a line naming the reminder due next, and reloads
 * both whenever the injected reminderScheduled stream emits. Each reload runs four database
 * queries on the IO scheduler, joins them into a ReminderData, and hands it to the adapter and to
 * showNextReminder on the main thread. Tapping an item opens ReminderConfigActivity for that timer
 * or alarm, and deleting one is queued to ReminderService. The add button opens the same config
 * screen with a new alarm for the next whole hour. On creation, a blocking dialog leads to the
 * system notification settings when notifications are off.
 */
package com.torvodor.app.ui.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.types.TimerType;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NavigationDrawerActivity;
import com.torvodor.app.ui.widget.CountDownTextView;
import com.torvodor.app.util.AppDateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import org.apache.commons.collections4.ListUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import timber.log.Timber;

@BaseActivity.OptionsMenu(R.menu.default_menu)
@BaseActivity.NfcRequired
public class ReminderListActivity extends NavigationDrawerActivity {

    /**
     * CLEAR_TOP means that if this activity is already in the task, the activities above it are
     * finished instead of a second list being stacked.
     */
    public static Intent defaultIntent(Context context) {
        return new Intent(context, ReminderListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Inject
    AppDatabase mAppDatabase;
    @Inject
    TimeOsFunctions mTimeFunctions;
    /**
     * Each emission triggers a full reload of the list; the reminder value itself is ignored.
     */
    @Inject
    Observable<ReminderEntity> reminderScheduled;
    @Inject
    AlarmsManager mAlarmsManager;

    @BindView(R.id.reminderList)
    RecyclerView mRemindersList;
    @BindView(R.id.nextReminderText)
    CountDownTextView mNextReminderText;

    private ReminderListAdapter mAdapter;

    /**
     * Both callbacks only forward to the default handlers, so attaching this listener does not
     * change scrolling.
     */
    final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void injectWith(AppComponent component) {
        component.injectReminderListActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reminder_list_activity);

        // These bound views are used only after setContentView, since the layout has to exist
        // first.
        mRemindersList.setLayoutManager(new LinearLayoutManager(this));
        mRemindersList.addItemDecoration(new ReminderItemDivider(this));
        mAdapter = new ReminderListAdapter(new ReminderListClickActionsImpl(), mAnalytics);
        mRemindersList.setAdapter(mAdapter);
        mRemindersList.setOnScrollListener(onScrollListener);

        // flatMap starts a new load for every emission, and loads may overlap. Results go to the
        // main thread for the adapter, and the subscription is tied to the activity lifecycle
        // through bindToLifecycle.
        reminderScheduled
                .flatMap(reminder -> loadData().toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onLoadSuccess, this::onLoadFailure);

        // Checked once per creation, so the dialog can appear again after a configuration change
        // recreates the activity.
        if (!mAlarmsManager.getAlarmsConfig().getAreNotificationsEnabled()) {
            showNotificationsAreDisabledDialog();
        }
    }

    /**
     * Builds four Singles that each run one database query when subscribed. Nothing touches the
     * database until the caller subscribes.
     */
    public Single<ReminderData> loadData() {
        AppDatabase db = mAppDatabase;

        Single<List<TimerEntity>> timersUnexpired = Single.<List<TimerEntity>>fromCallable(() ->
                db.findTimersByUnexpired()).subscribeOn(Schedulers.io());
        Single<List<TimerEntity>> timersExpired = Single.<List<TimerEntity>>fromCallable(() ->
                db.findTimersByExpired()).subscribeOn(Schedulers.io());
        Single<List<AlarmEntity>> alarmsUnexpired = Single.<List<AlarmEntity>>fromCallable(() ->
                db.findAlarmsByUnexpired()).subscribeOn(Schedulers.io());
        Single<List<AlarmEntity>> alarmsExpired = Single.<List<AlarmEntity>>fromCallable(() ->
                db.findAlarmsByExpired()).subscribeOn(Schedulers.io());

        // Each inner zip merges the unexpired and expired lists, keeping unexpired items first.
        // The outer zip waits for both merged lists before building ReminderData, and if any query
        // fails the whole Single fails.
        return Single.zip(
                Single.zip(timersUnexpired, timersExpired, ListUtils::union),
                Single.zip(alarmsUnexpired, alarmsExpired, ListUtils::union),
                ReminderData::new
        );
    }

    /**
     * Updates the adapter before the header so the list and the next-reminder line come from the
     * same snapshot.
     */
    public void onLoadSuccess(ReminderData data) {
        mAdapter.updateData(data);
        showNextReminder(data);
    }

    /**
     * Under RxJava rules an error ends the reminderScheduled subscription, so after this dialog no
     * further reloads happen until the activity is created again.
     */
    public void onLoadFailure(Throwable error) {
        Timber.e(error, "Failed to load reminder data");

        AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
        MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason))
                .show(getSupportFragmentManager());

        EventLogService.logError(this, reason.code);
    }

    private void showNextReminder(ReminderData data) {
        // Clears any running countdown first, so an alarm or "no reminders" text is not
        // overwritten by a countdown left from an earlier timer.
        mNextReminderText.resetCountDown();

        ReminderEntity next = data.getNextReminder();

        if (next instanceof TimerEntity) {
            TimerEntity timer = (TimerEntity) next;
            mNextReminderText.setTextPrefix(getString(R.string.nextReminderPrompt));

            // Automatic timers show the scan-sensor text as their suffix, and other timers show
            // their own label; for example, a manual timer labelled "Insulin" gets ", Insulin".
            if (timer.getType() == TimerType.AUTOMATIC) {
                mNextReminderText.setTextSuffix(String.format(", %s", getString(R.string.scanSensor)));
            } else {
                mNextReminderText.setTextSuffix(String.format(", %s", timer.getLabel()));
            }

            // The countdown runs toward the timer's expiry in epoch milliseconds. getNextReminder
            // only returns timers with a non-null expiry, so this cannot be null here.
            mNextReminderText.startCountDown(timer.getExpireDateTime().getMillis());

        } else if (next instanceof AlarmEntity) {
            AlarmEntity alarm = (AlarmEntity) next;
            DateTime dateTime = next.getExpireDateTime();
            // Time with weekday when not today, otherwise time only
            int style = !DateUtils.isToday(dateTime) ? 3 : 1;
            String text = getString(R.string.nextAlarmPrompt,
                    DateUtils.formatDateTime(this, dateTime, style), alarm.getLabel());
            mNextReminderText.setText(text);

        } else if (data.getAutoScanSensor() != null && data.getAutoScanSensor().isEnabled()) {
            mNextReminderText.setText(R.string.noActiveRemindersAutoScanSensorEnabled);

        } else {
            mNextReminderText.setText(R.string.noActiveReminders);
        }
    }

    @OnClick(R.id.addReminder)
    public void onClickAddReminder(View view) {
        // Default time is one hour ahead with the minute set to zero. For example, pressing at
        // 14:37 gives 15:00, and at 23:20 it wraps to 00:00.
        LocalTime time = AppDateTimeUtils.now(mTimeFunctions).plusHours(1)
                .withMinuteOfHour(0).toLocalTime();

        Intent intent = ReminderConfigActivity.getAlarmIntent(this,
                new AlarmEntity(time, getString(R.string.myReminder)));

        mAnalytics.createEvent("didPress_addReminder").log();

        // Opened for a result under the INSERT request code, unlike item taps, which use a plain
        // startActivity.
        startActivityForResult(intent, AppConstants.RequestCodes.INSERT);
    }

    private void showNotificationsAreDisabledDialog() {
        MessageDialogFragment dialog = MessageDialogFragment.okCancelDialog(
                R.drawable.ic_stat_notify_unavailable_grey_red, 0, R.string.notifications_disabled
        );

        dialog.setOnPositiveClickListener(this::openAppNotificationsSetting);
        // Cannot be dismissed by back or outside taps, so the user has to choose a button; only
        // the positive button opens the settings.
        dialog.setCancelable(false);

        dialog.show(getSupportFragmentManager(), "");
    }

    private void openAppNotificationsSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        // API 21 to 25 take the package name and uid under the plain string extras, API 26 and
        // later use EXTRA_APP_PACKAGE, and below 21 the intent is sent with no extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        }
        startActivity(intent);
    }

    @Override
    protected int getNavigationDrawerSelection() {
        return R.id.navigation_item_reminders;
    }

    /**
     * Callbacks the adapter uses for item actions on the entities it displays.
     */
    final class ReminderListClickActionsImpl implements ReminderListClickActions {
        @Override
        public void chooseReminder(Object mobile) {
            // Only timers and alarms open the config screen; any other object type is ignored
            // without feedback.
            if (mobile instanceof TimerEntity) {
                TimerEntity timer = (TimerEntity) mobile;
                startActivity(ReminderConfigActivity.getTimerIntent(ReminderListActivity.this,
                        timer));
            } else if (mobile instanceof AlarmEntity) {
                AlarmEntity alarm = (AlarmEntity) mobile;
                startActivity(ReminderConfigActivity.getAlarmIntent(ReminderListActivity.this,
                        alarm));
            }
        }

        @Override
        public void delete(Object mobile) {
            // The item must be Parcelable or the cast throws ClassCastException. The delete runs
            // in ReminderService, not on this thread.
            ReminderService.enqueueWork(ReminderListActivity.this,
                    ReminderService.getDeleteIntent(ReminderListActivity.this, (Parcelable) mobile));
        }
    }
}
