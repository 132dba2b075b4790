/*
 * Shows a four-page alarm tutorial in a swipeable pager, or skips it and opens the alarm settings
 * screen once the tutorial has been completed, unless the caller opted out. onCreate either
 * redirects and returns, or builds the page items, the pager adapter and the page indicator. The
 * Next and Previous buttons move the pager, and each page change comes back through
 * onPageSelected, which logs analytics and relabels or hides the buttons. The three boolean extras
 * written by defaultIntent decide whether the tutorial is skipped, whether Back is offered and
 * what Done does.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.common.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class AlarmTutorialActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate. A missing navigateToSettings counts as true, and the
     * other two count as false.
     */
    private static final String EXTRA_NAVIGATE_TO_SETTINGS = "navigateToSettings";
    private static final String EXTRA_SHOW_BACK_BUTTON = "showBackButton";
    private static final String EXTRA_FINISH_ON_DONE = "finishOnDone";

    /**
     * Holds whether the tutorial has been finished once. onCreate reads it to skip the pages, and
     * the Done path sets it to true unless mFinishOnDone is set.
     */
    @Qualifiers.AlarmTutorialCompletedOnce
    @Inject
    SharedPreference<Boolean> mAlarmTutorialCompletedPreference;

    @Inject
    Analytics mAnalytics;

    @BindView(R.id.alarmTutorialViewPager)
    ViewPager mViewPager;
    @BindView(R.id.alarmTutorialNext)
    Button mNextButton;
    @BindView(R.id.alarmTutorialPrevious)
    Button mBackButton;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator mPageIndicator;

    private AlarmTutorialPagerAdapter mPagerAdapter;

    /**
     * Starts at 0 and always holds the last selected page, so onPageSelected can tell direction. A
     * move from page 2 to page 1 gives 2 > 1, which logs the "previous" event.
     */
    private int mPreviousPosition;
    private boolean mShowBackButton;
    /**
     * When true, the Next and Back buttons stay hidden, the indicator is shown, and Done neither
     * records completion nor opens settings.
     */
    private boolean mFinishOnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the stored flag and the extra must be true to skip the tutorial. A caller that
        // wants the tutorial shown again must pass navigateToSettings=false explicitly.
        if (mAlarmTutorialCompletedPreference.get() && getIntent().getBooleanExtra(EXTRA_NAVIGATE_TO_SETTINGS, true)) {
            // Forwards the notification-type extra unchanged, so the settings screen gets the same
            // Serializable value this activity was started with.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE")) {
                Intent intent = new Intent(this, AlarmsSettingsActivity.class);
                intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", getIntent().getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE"));
                startActivity(intent);
                finish();
            } else {
                startActivity(AlarmsSettingsActivity.defaultIntent(this));
                finish();
            }
            // Returning matters because the layout is never inflated on this path. Binding views
            // after finish() would fail.
            return;
        }

        setContentView(R.layout.activity_alarm_tutorial);
        addBackButtonToActionBar();
        setTitle(getString(R.string.alarms));

        // Must follow setContentView, because the binding looks up the pager, buttons and
        // indicator in the inflated layout and throws if any of them is missing.
        ButterKnife.bind(this);

        mShowBackButton = getIntent().getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, false);
        mFinishOnDone = getIntent().getBooleanExtra(EXTRA_FINISH_ON_DONE, false);

        // Joins the two paragraphs with a blank line between them, as "msg1\n\nmsg2".
        String receiveTheLowOverNightAlarmNotifMsg = String.format("%s\n\n%s",
                getString(R.string.alarms_tutorial_receive_alarms_msg1),
                getString(R.string.alarms_tutorial_receive_alarms_msg2)
        );
        String turnOnDeviceNotifMsg = String.format("%s\n\n%s\n\n%s",
                getString(R.string.alarms_tutorial_check_settings_msg1),
                getString(R.string.alarms_tutorial_check_settings_msg2),
                getString(R.string.alarms_unavailable_msg1)
        );

        // When the Espresso class is present, each item gets loopAnimation=false, so every
        // animation plays once instead of looping.
        boolean isRunningTest = isRunningTest();

        // Array order is page order. The last item, index 3, is the page whose Next button reads
        // "Done". The first page has an empty body text.
        AlarmTutorialItem[] items = new AlarmTutorialItem[] {
                new AlarmTutorialItem(R.raw.fls2_t1, getString(R.string.alarms_tutorial_learn), "", !isRunningTest),
                new AlarmTutorialItem(R.raw.fls2_t2, getString(R.string.alarms_tutorial_receive_alarms), receiveTheLowOverNightAlarmNotifMsg, !isRunningTest),
                new AlarmTutorialItem(R.raw.fls2_t3, getString(R.string.alarms_tutorial_scan), getString(R.string.alarms_tutorial_scan_msg1), !isRunningTest),
                new AlarmTutorialItem(R.raw.fls2_t4, getString(R.string.alarms_tutorial_check_settings), turnOnDeviceNotifMsg, !isRunningTest)};

        mPagerAdapter = new AlarmTutorialPagerAdapter(getSupportFragmentManager(), items);
        mViewPager.setAdapter(mPagerAdapter);

        // The indicator is attached only after the pager has its adapter, since the indicator
        // reads its page count from that adapter.
        mPageIndicator.setViewPager(mViewPager);
        // Sets the starting button and indicator visibility. Later page changes adjust them in
        // onPageSelected.
        hideShowBottomIndicatorView();
    }

    /**
     * Looks for the Espresso class by name. ClassNotFoundException means a normal run without the
     * test library.
     */
    private boolean isRunningTest () {
        try {
            Class.forName("android.support.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes all three flags explicitly, so the defaults used in onCreate never apply to intents
     * built here.
     */
    public static Intent defaultIntent(Context context, boolean showBackButton, boolean finishOnDone, boolean navigateToSettings) {
        Intent intent = new Intent(context, AlarmTutorialActivity.class);
        intent.putExtra(EXTRA_SHOW_BACK_BUTTON, showBackButton);
        intent.putExtra(EXTRA_FINISH_ON_DONE, finishOnDone);
        intent.putExtra(EXTRA_NAVIGATE_TO_SETTINGS, navigateToSettings);
        return intent;
    }

    @Override
    public void injectWith(AppComponent component) {
        // Fills the @Inject fields. onCreate reads the completion preference right after
        // super.onCreate, so injection must be done by then.
        component.injectAlarmTutorialActivity(this);
    }

    @OnClick(R.id.alarmTutorialNext)
    void onNextClick() {
        // The last index is getCount() - 1, which is 3 for the four items, and that page acts as
        // "Done".
        if (mViewPager.getCurrentItem() == mPagerAdapter.getCount() - 1) { // On "Done"
            // finish() only schedules teardown, so the startActivity calls below still run from
            // this instance.
            finish();
            // In finish-on-done mode the activity just closes and the completion flag is left as
            // it was.
            if (!mFinishOnDone) {
                mAlarmTutorialCompletedPreference.set(true);
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE")) {
                    Intent intent = new Intent(this, AlarmsSettingsActivity.class);
                    intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", getIntent().getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE"));
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(AlarmsSettingsActivity.defaultIntent(this));
                }
            }
        } else {
            // On any earlier page this advances one step, for example from page 1 to page 2. The
            // change then triggers onPageSelected.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    @OnClick(R.id.alarmTutorialPrevious)
    void onBackClick() {
        // On page 0 this asks for -1, and ViewPager clamps it to 0, so nothing moves.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @OnPageChange(R.id.alarmTutorialViewPager)
    void onPageSelected(int position) {
        mAnalytics.createEvent(mPreviousPosition > position ? "didSlideToPreviousAlarmsTutorialScreen" : "didSlideToNextAlarmsTutorialScreen").log();
        mPreviousPosition = position;

        // Fires every time the last page is selected, so swiping away and back logs it again.
        if (position == mPagerAdapter.getCount() - 1) {
            mAnalytics.createEvent("didCompleteAlarmsTutorial").log();
        }

        // In finish-on-done mode the buttons keep the hidden state set by
        // hideShowBottomIndicatorView.
        if (!mFinishOnDone) {
            mNextButton.setVisibility(View.VISIBLE);
            mNextButton.setText(getString(position == mPagerAdapter.getCount() - 1 ? R.string.done : R.string.next));
            // Back is shown only when the caller asked for it and the page is not the first one.
            mBackButton.setVisibility((!mShowBackButton || position == 0) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the finish-on-done branch touches the indicator. Otherwise the indicator keeps its
     * layout visibility and only Next is forced visible.
     */
    private void hideShowBottomIndicatorView() {
        if (mFinishOnDone) {
            mPageIndicator.setVisibility(View.VISIBLE);
            mNextButton.setVisibility(View.GONE);
            mBackButton.setVisibility(View.GONE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
        }
    }
}
