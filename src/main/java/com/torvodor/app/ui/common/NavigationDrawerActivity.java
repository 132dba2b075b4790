/*
 * Base activity that wraps each subclass layout in a navigation drawer and routes drawer
 * selections to app screens. setContentView inflates the wrapper, places the subclass layout into
 * its ViewStub, binds views and configures the drawer, so the header view exists before onResume
 * subscribes it to the stored first and last name. Selecting an item logs an analytics event,
 * starts the matching activity, closes the drawer and re-checks the item the subclass reports
 * through getNavigationDrawerSelection. The alarms item icon, the icon tint and the toolbar menu
 * icon follow the alarm system state; they are set during drawer setup and again on each
 * state-change callback.
 */
package com.torvodor.app.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.ParagraphStyle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.alarms.AlarmsAvailabilityStatus;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.alarm.AlarmsSettingsActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.ui.logbook.LogbookListActivity;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.ui.stats.StatsActivity;
import com.torvodor.app.util.NotchUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class NavigationDrawerActivity extends AlarmsStateAwareActivity {

    @Inject @Qualifiers.FirstName SharedPreference<String> mFirstName;
    @Inject @Qualifiers.LastName SharedPreference<String> mLastName;

    @Qualifiers.InitialIntent @Inject Provider<Intent> initialIntent;

    /**
     * Bound by ButterKnife inside setContentView, so these stay null until a subclass calls
     * setContentView.
     */
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.navigationView) NavigationView mNavigationView;

    /**
     * Header at index 0, cast to a TextView; it shows the formatted user name.
     */
    private TextView headerView;
    /**
     * One span instance reused for every leaf menu title.
     */
    private ParagraphStyle hangingIndent;
    /**
     * Kept so each onResume can dispose the previous header subscription before creating a new
     * one.
     */
    private Disposable mHeaderNameSubscription;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The wrapper supplies the drawer, and the subclass layout is swapped into its ViewStub.
        // This puts drawer views and subclass views in one hierarchy before binding.
        super.setContentView(R.layout.navigation_drawer_wrapper);
        ViewStub stub = (ViewStub) findViewById(R.id.viewStub);
        stub.setLayoutResource(layoutResID);
        stub.inflate();
        // Binding must follow the stub inflation so views from the subclass layout are found as
        // well.
        ButterKnife.bind(this);
        setupNavDrawer();

        // Assumes the first header view is a TextView; any other type would fail this cast.
        headerView = (TextView) mNavigationView.getHeaderView(0);
        NotchUtils.setTopMarginBasedOnWhetherPhoneHasNotch(this,headerView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the injected initial intent targets a screen other than HomeActivity, that screen
        // is started in a new task, clearing the current one.
        if (!initialIntent.get().getComponent().getClassName().equals(HomeActivity.class.getCanonicalName())) {
            startActivity(initialIntent.get().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }

        // Disposing first keeps resumes from stacking header subscriptions.
        if (mHeaderNameSubscription != null) {
            mHeaderNameSubscription.dispose();
        }
        // combineLatest emits once both preferences have emitted and again whenever either
        // changes, so the header follows later name edits. bindView ends the stream when
        // headerView detaches, and the text is set on the main thread.
        mHeaderNameSubscription = Observable.combineLatest(mFirstName.asObservable(), mLastName.asObservable(),
                (firstName, lastName) -> getString(R.string.navigation_drawer_username, firstName, lastName))
                .compose(RxLifecycleAndroid.bindView(headerView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxTextView.text(headerView));

        // Re-checks on every resume so the highlighted item matches this screen after returning
        // from another one.
        updateNavigationDrawerSelection();
    }

    @Override
    public void onAlarmsSystemStateChanged() {
        setAlarmUnavailableIcon();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it reach the
        // default back handling.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    private void setupNavDrawer() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Menu menu = mNavigationView.getMenu();

        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.theme_primary_dark));
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        if (getActionBarToolbar() != null) {
            // The toolbar's navigation button opens the drawer instead of acting as up navigation.
            getActionBarToolbar().setNavigationOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
        }

        // Returning true marks the item as handled. The check is then reset to this screen's own
        // item, because navigating starts a different activity.
        mNavigationView.setNavigationItemSelectedListener(menuItem -> {
            navigateTo(menuItem);
            mDrawerLayout.closeDrawers();
            updateNavigationDrawerSelection();
            return true;
        });

        // First line indent 0 and every following line indented by the dimension, so a wrapped
        // title keeps a hanging indent.
        hangingIndent = new LeadingMarginSpan.Standard(0, (int) getResources().getDimension(R.dimen.navDrawerTitleHangingIndent));


        if(TextUtils.isEmpty("patient-portal.example")){
            //only show patient website option when available
            menu.findItem(R.id.navigation_item_order_sensor).setVisible(false);
        }

        // Add paragraph indent to menu items
        addNavigationDrawerHangingIndent(menu);
        // Sets the alarm-dependent icons once at setup; onAlarmsSystemStateChanged repeats this on
        // later changes.
        setAlarmUnavailableIcon();
    }

    protected abstract @IdRes
    int getNavigationDrawerSelection();

    /**
     * Any status other than AVAILABLE switches to warning icons and clears the tint list, so item
     * icons show in their own colours.
     */
    private void setAlarmUnavailableIcon() {
        AlarmsAvailabilityStatus availabilityStatus = mAlarmsManager.getAlarmsSystemState().getAvailabilityStatus();
        mNavigationView.setItemIconTintList(availabilityStatus == AlarmsAvailabilityStatus.AVAILABLE ?
                getResources().getColorStateList(R.color.nav_icon_state_list) : null);
        mNavigationView.getMenu().findItem(R.id.navigation_item_alarms).setIcon(availabilityStatus == AlarmsAvailabilityStatus.AVAILABLE ?
                R.drawable.ic_bell_default : R.drawable.ic_stat_notify_unavailable_grey_red);
        getActionBarToolbar().setNavigationIcon(availabilityStatus == AlarmsAvailabilityStatus.AVAILABLE ?
                R.drawable.ic_menu_grey600_24dp : R.drawable.ic_menu_error);
    }

    /**
     * Recurses into submenus so only leaf items get the indent; an item that owns a submenu keeps
     * its plain title.
     */
    private void addNavigationDrawerHangingIndent(Menu menu) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getSubMenu() == null) {
                presentMenuItemWithParagraphIndent(menuItem);
            } else {
                addNavigationDrawerHangingIndent(menuItem.getSubMenu());
            }
        }
    }

    private void presentMenuItemWithParagraphIndent(MenuItem menuItem) {
        SpannableStringBuilder title = new SpannableStringBuilder(menuItem.getTitle());
        // Copying the title into a SpannableStringBuilder lets the paragraph span cover the whole
        // title.
        title.setSpan(hangingIndent, 0, title.length(), 0);
        menuItem.setTitle(title);
    }

    /**
     * Tracks first, then starts the screen. Ids without a case share the default branch with home,
     * so they open the home screen.
     */
    protected void navigateTo(MenuItem menuItem) {
        track(menuItem);

        switch (menuItem.getItemId()) {
            case R.id.navigation_item_home:
            default:
                startActivity(HomeActivity.defaultIntent(this));
                break;
            case R.id.navigation_item_logbook:
                startActivity(LogbookListActivity.defaultIntent(this));
                break;
            case R.id.navigation_item_reminders:
                startActivity(ReminderListActivity.defaultIntent(this));
                break;
            case R.id.navigation_item_alarms:
                // Until the alarm tutorial is marked complete, the alarms item opens the tutorial
                // instead of the settings.
                if (mAlarmTutorialCompletedPreference.get()) {
                    startActivity(AlarmsSettingsActivity.defaultIntent(this));
                } else {
                    startActivity(AlarmTutorialActivity.defaultIntent(this, false, false, true));
                }
                break;
            case R.id.navigation_item_share:
                startActivity(ShareDataActivity.defaultIntent(this));
                break;
            case R.id.navigation_item_order_sensor:
                // Opens the portal in whichever app handles an https VIEW intent.
                String url = "https://" + "patient-portal.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            // All statistics items open the same StatsActivity and pass it the selected item id.
            case R.id.navigation_item_daily_graph:
            case R.id.navigation_item_daily_patterns:
            case R.id.navigation_item_low_glucose:
            case R.id.navigation_item_time_in_target:
            case R.id.navigation_item_sensor_usage:
            case R.id.navigation_item_average_glucose:
            case R.id.navigation_item_estimated_a1c:
                startActivity(StatsActivity.defaultIntent(this, menuItem.getItemId()));
                break;
        }
    }

    /**
     * Checks whichever item id the subclass returns for its screen.
     */
    protected void updateNavigationDrawerSelection() {
        mNavigationView.setCheckedItem(getNavigationDrawerSelection());
    }

    /**
     * Logs one named event per known item. Ids without a case log nothing, even though navigateTo
     * still sends them to home.
     */
    protected void track(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navigation_item_home:
                mAnalytics.createEvent("didPress_hamburger_home").log();
                break;
            case R.id.navigation_item_daily_graph:
                mAnalytics.createEvent("didPress_hamburger_dailyGraph").log();
                break;
            case R.id.navigation_item_daily_patterns:
                mAnalytics.createEvent("didPress_hamburger_dailyPatterns").log();
                break;
            case R.id.navigation_item_low_glucose:
                mAnalytics.createEvent("didPress_hamburger_lowGlucoseEvents").log();
                break;
            case R.id.navigation_item_logbook:
                mAnalytics.createEvent("didPress_hamburger_logbook").log();
                break;
            case R.id.navigation_item_reminders:
                mAnalytics.createEvent("didPress_hamburger_reminders").log();
                break;
            case R.id.navigation_item_alarms:
                mAnalytics.createEvent("didPress_hamburger_alarms").log();
                break;
            case R.id.navigation_item_time_in_target:
                mAnalytics.createEvent("didPress_hamburger_timeInTarget").log();
                break;
            case R.id.navigation_item_sensor_usage:
                mAnalytics.createEvent("didPress_hamburger_sensorUsage").log();
                break;
            case R.id.navigation_item_average_glucose:
                mAnalytics.createEvent("didPress_hamburger_averageGlucose").log();
                break;
            case R.id.navigation_item_estimated_a1c:
                mAnalytics.createEvent("didPress_hamburger_estimatedA1c").log();
                break;
            case R.id.navigation_item_share:
                mAnalytics.createEvent("didPress_hamburger_share").log();
                break;
            case R.id.navigation_item_order_sensor:
                mAnalytics.createEvent("didPress_hamburger_order_sensor").log();
                break;
        }
    }
}
