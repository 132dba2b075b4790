/*
 * Shows the reports as swipeable pages with a tab strip, one page per StatsPage constant in
 * declaration order. The static statsPages list is shared by the pager adapter, intent handling,
 * drawer navigation and analytics, so a page position, a list index and an enum ordinal are the
 * same number. A launch intent carries a drawer item id that picks the opening page. Drawer items
 * with a positive order switch pages in place, page changes refresh the drawer selection, and tab
 * selections log an analytics event.
 */
package com.torvodor.app.ui.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.common.NavigationDrawerActivity;

import java.util.Arrays;
import java.util.List;

@BaseActivity.NfcRequired
@BaseActivity.OptionsMenu(R.menu.default_menu)
public class StatsActivity extends NavigationDrawerActivity
{
    private static final String REPORT_ID = "reportId";

    /**
     * Built from values(), so index i holds the constant with ordinal i; scrollFromIntent depends
     * on this when it turns a match into its ordinal.
     */
    private static final List<StatsPage> statsPages = createStatsPagesList();

    private static List<StatsPage> createStatsPagesList()
    {
        return Arrays.asList(StatsPage.values());
    }

    /**
     * The extra is a drawer item id, not a page index; FLAG_ACTIVITY_CLEAR_TOP removes activities
     * above an existing StatsActivity in the task.
     */
    public static Intent defaultIntent(Context context, int reportId)
    {
        return new Intent(context, StatsActivity.class)
                .putExtra(REPORT_ID, reportId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @BindView(R.id.tabLayoutReports) TabLayout mTabLayout;
    @BindView(R.id.pager) ViewPager mViewPager;

    @Override
    public void injectWith(AppComponent appComponent)
    {
        appComponent.injectStatsActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stats_activity);
    }

    /**
     * Pager and tabs are wired here, after onCreate has set the layout, so the bound views exist.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        mViewPager.setAdapter(new StatsPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page without going through the drawer, so the drawer is
                // asked to refresh its selection.
                updateNavigationDrawerSelection();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // Creates one tab per adapter page, titled by getPageTitle; this must come before the loop
        // that customises tabs, which reads the tab count.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Logs whichever page the pager reports as current, not anything read from the tab
                // itself.
                track();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Gives every tab the custom text layout; with seven pages this touches tabs 0 to 6.
        Stream.ofRange(0, mTabLayout.getTabCount()).map(mTabLayout::getTabAt).forEach(tab -> tab.setCustomView(R.layout.custom_tab_text));


        // On recreation the pager restores its own page, so the intent's page is applied only on a
        // fresh start.
        if (savedInstanceState == null)
        {
            scrollFromIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        scrollFromIntent(intent);
    }

    private void scrollFromIntent(Intent intent)
    {
        // Example: a reportId equal to R.id.navigation_item_low_glucose matches LOW_GLUCOSE,
        // ordinal 2, so page 2 opens; a missing or unknown id falls back to 0, the daily patterns
        // page.
        int reportId = intent.getExtras().getInt(REPORT_ID, 0);

        int reportIndex = Stream.of(statsPages)
                .filter(reportConfig -> reportConfig.id == reportId)
                .findFirst()
                .map(Enum::ordinal)
                .orElse(0);

        mViewPager.setCurrentItem(reportIndex, true);
    }

    /**
     * Linear search for the page whose id equals the item's id; it is only reached after isReport,
     * and a positive-order item whose id matches no page throws IllegalStateException.
     */
    private static int getReportIndex(MenuItem menuItem)
    {
        for (int i = 0; i < statsPages.size(); i++)
        {
            if (statsPages.get(i).id == menuItem.getItemId())
            {
                return i;
            }
        }

        throw new IllegalStateException();
    }

    @Override
    protected void navigateTo(MenuItem menuItem)
    {
        if (isReport(menuItem)) {
            // Selects the tab and moves the pager to the same index with an animated scroll.
            mTabLayout.getTabAt(getReportIndex(menuItem)).select();
            mViewPager.setCurrentItem(getReportIndex(menuItem), true);
        } else {
            super.navigateTo(menuItem);
        }
    }

    @Override
    @IdRes
    protected int getNavigationDrawerSelection()
    {
        // Maps the current page back to its drawer item id.
        return statsPages.get(mViewPager.getCurrentItem()).id;
    }

    private boolean isReport(MenuItem menuItem)
    {
        // Items with a positive order count as report entries handled here; every other item goes
        // to the base drawer navigation.
        return menuItem.getOrder() > 0;
    }

    protected void track()
    {
        // One case per page id, so each of the seven pages logs its own event name; an id outside
        // these cases logs nothing.
        switch (statsPages.get(mViewPager.getCurrentItem()).id)
        {
            case R.id.navigation_item_time_in_target:
                mAnalytics.createEvent("didPress_reportsDropDown_timeInTarget").log();
                break;
            case R.id.navigation_item_daily_patterns:
                mAnalytics.createEvent("didPress_reportsDropDown_dailyPatterns").log();
                break;
            case R.id.navigation_item_low_glucose:
                mAnalytics.createEvent("didPress_reportsDropDown_lowGlucoseEvents").log();
                break;
            case R.id.navigation_item_sensor_usage:
                mAnalytics.createEvent("didPress_reportsDropDown_sensorUsage").log();
                break;
            case R.id.navigation_item_daily_graph:
                mAnalytics.createEvent("didPress_reportsDropDown_dailyGraph").log();
                break;
            case R.id.navigation_item_average_glucose:
                mAnalytics.createEvent("didPress_reportsDropDown_averageGlucose").log();
                break;
            case R.id.navigation_item_estimated_a1c:
                mAnalytics.createEvent("didPress_reportsDropDown_estimatedA1c").log();
                break;
        }

    }

    /**
     * Each constant ties a drawer item id, a tab title and the fragment class for one page;
     * declaration order is the page and tab order.
     */
    private enum StatsPage
    {
        DAILY_PATTERNS(R.id.navigation_item_daily_patterns, R.string.navigation_drawer_daily_patterns, DailyPatternsFragment.class),
        TIME_IN_TARGET_COLUMN(R.id.navigation_item_time_in_target, R.string.navigation_drawer_time_in_target, TimeInTargetGraphFragment.class),
        LOW_GLUCOSE(R.id.navigation_item_low_glucose, R.string.navigation_drawer_low_glucose, LowGlucoseGraphFragment.class),
        AVERAGE_GLUCOSE(R.id.navigation_item_average_glucose, R.string.navigation_drawer_average_glucose, AverageGlucoseGraphFragment.class),
        DAILY_GRAPH(R.id.navigation_item_daily_graph, R.string.navigation_drawer_daily_graph, DailySummaryFragment.class),
        ESTIMATED_A1C(R.id.navigation_item_estimated_a1c, R.string.navigation_drawer_estimated_a1c, A1CFragment.class),
        SENSOR_USAGE(R.id.navigation_item_sensor_usage, R.string.navigation_drawer_sensor_usage, SensorUsageFragment.class);

        @IdRes final int id;
        @StringRes final int title;
        /**
         * Kept as a name because Fragment.instantiate takes the class name as a string.
         */
        final String fragmentClass;

        StatsPage(int id, int title, Class fragmentClass)
        {
            this.id = id;
            this.title = title;
            this.fragmentClass = fragmentClass.getCanonicalName();
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position whose fragment is not already there.
     */
    public class StatsPagerAdapter extends FragmentPagerAdapter
    {
        StatsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position)
        {
            // Each page class must extend BaseFragment, or this cast throws.
            return (BaseFragment) Fragment.instantiate(StatsActivity.this, statsPages.get(position).fragmentClass);
        }

        @Override
        public int getCount()
        {
            return statsPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return getString(statsPages.get(position).title);
        }

        @Override
        public long getItemId(int position)
        {
            // Uses the drawer item id as the stable item id, which the base adapter uses to tag
            // and find existing fragments, so a page keeps its fragment even if the enum order
            // changes.
            return statsPages.get(position).id;
        }
    }
}
