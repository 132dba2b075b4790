/*
 * Declares one members-injection method for each fragment type across app tour, home, logbook,
 * reminders, settings, statistics, help and scan screens. Because AppComponent extends this
 * interface, Dagger generates each method, and a fragment calls the one for its own type to fill
 * its @Inject fields. Entries are sorted alphabetically by fragment class name so they are easy to
 * scan; Dagger ignores the order.
 */
package com.torvodor.app.core.graphs;

import com.torvodor.app.ui.apptour.AppTourFirstFragment;
import com.torvodor.app.ui.apptour.AppTourFragment;
import com.torvodor.app.ui.common.ScanSensorFragment;
import com.torvodor.app.ui.help.GlucoseReadingFragment;
import com.torvodor.app.ui.help.SensorHelpStepFragment;
import com.torvodor.app.ui.home.DashboardFragment;
import com.torvodor.app.ui.home.HomeFragment;
import com.torvodor.app.ui.home.NewSensorStartFragment;
import com.torvodor.app.ui.home.NewSensorWarmupFragment;
import com.torvodor.app.ui.logbook.LogbookChartFragment;
import com.torvodor.app.ui.logbook.LogbookListFragment;
import com.torvodor.app.ui.reminders.AlarmConfigFragment;
import com.torvodor.app.ui.reminders.TimerConfigFragment;
import com.torvodor.app.ui.scanresult.ScanResultDetailFragment;
import com.torvodor.app.ui.settings.CarbohydrateUnitsSettingFragment;
import com.torvodor.app.ui.settings.GlucoseBackgroundSettingsFragment;
import com.torvodor.app.ui.settings.MyGlucoseTutorialSettingFragment;
import com.torvodor.app.ui.settings.ScanSoundSettingFragment;
import com.torvodor.app.ui.settings.TargetGlucoseRangeSettingFragment;
import com.torvodor.app.ui.settings.TextToSpeechFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSensorFragment;
import com.torvodor.app.ui.settings.TreatmentDecisionsSymbolFragment;
import com.torvodor.app.ui.settings.TrendArrowTutorialSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureFixedSettingFragment;
import com.torvodor.app.ui.settings.UnitOfMeasureSettingFragment;
import com.torvodor.app.ui.settings.WelcomeSettingsFragment;
import com.torvodor.app.ui.stats.A1CFragment;
import com.torvodor.app.ui.stats.AverageGlucoseGraphFragment;
import com.torvodor.app.ui.stats.DailyPatternsFragment;
import com.torvodor.app.ui.stats.DailySummaryFragment;
import com.torvodor.app.ui.stats.LowGlucoseGraphFragment;
import com.torvodor.app.ui.stats.ScanResultChartFragment;
import com.torvodor.app.ui.stats.SensorUsageFragment;
import com.torvodor.app.ui.stats.TimeInTargetGraphFragment;

public interface BaseFragmentGraph {
    /**
     * Dagger picks the injector from the declared parameter type, so a subtype passed here would
     * get only the fields of A1CFragment and its supertypes.
     */
    void injectA1CFragment(A1CFragment a1CFragment);

    /**
     * AlarmConfigFragment and TimerConfigFragment come from the reminders package, not from the
     * alarm screens; the imports decide which class each method takes.
     */
    void injectAlarmConfigFragment(AlarmConfigFragment alarmConfigFragment);

    /**
     * AppTourFirstFragment and AppTourFragment are distinct parameter types, so each needs its own
     * method and its own call.
     */
    void injectAppTourFirstFragment(AppTourFirstFragment appTourFirstFragment);

    void injectAppTourFragment(AppTourFragment appTourFragment);

    void injectAverageGlucoseGraphFragment(AverageGlucoseGraphFragment averageGlucoseGraphFragment);

    void injectCarbohydrateUnitsSettingFragment(CarbohydrateUnitsSettingFragment carbohydrateUnitsSettingFragment);

    void injectDailyPatternsFragment(DailyPatternsFragment dailyPatternsFragment);

    void injectDailySummaryFragment(DailySummaryFragment dailySummaryFragment);

    /**
     * Injecting a fragment fills only that fragment; the activity hosting it must call its own
     * method in BaseActivityGraph.
     */
    void injectDashboardFragment(DashboardFragment dashboardFragment);

    void injectGlucoseBackgroundSettingsFragment(GlucoseBackgroundSettingsFragment glucoseBackgroundSettingsFragment);

    void injectGlucoseReadingFragment(GlucoseReadingFragment glucoseReadingFragment);

    void injectHomeFragment(HomeFragment homeFragment);

    void injectLogbookChartFragment(LogbookChartFragment logbookChartFragment);

    void injectLogbookListFragment(LogbookListFragment logbookListFragment);

    void injectLowGlucoseGraphFragment(LowGlucoseGraphFragment lowGlucoseGraphFragment);

    void injectMyGlucoseTutorialSettingFragment(MyGlucoseTutorialSettingFragment myGlucoseTutorialSettingFragment);

    /**
     * NewSensorStartFragment and NewSensorWarmupFragment are injected separately, and neither call
     * fills the other's fields.
     */
    void injectNewSensorStartFragment(NewSensorStartFragment newSensorStartFragment);

    void injectNewSensorWarmupFragment(NewSensorWarmupFragment newSensorWarmupFragment);

    /**
     * ScanResultChartFragment is imported from the stats package, while ScanResultDetailFragment
     * comes from scanresult; moving either class means updating its import here.
     */
    void injectScanResultChartFragment(ScanResultChartFragment scanResultChartFragment);

    void injectScanResultDetailFragment(ScanResultDetailFragment scanResultDetailFragment);

    void injectScanSensorFragment(ScanSensorFragment scanSensorFragment);

    void injectScanSoundSettingFragment(ScanSoundSettingFragment scanSoundSettingFragment);

    void injectSensorHelpStepFragment(SensorHelpStepFragment sensorHelpStepFragment);

    void injectSensorUsageFragment(SensorUsageFragment sensorUsageFragment);

    /**
     * Fragment instances that the system creates again start with null injected fields, so each
     * new instance has to call its method before use.
     */
    void injectTargetGlucoseRangeSettingFragment(TargetGlucoseRangeSettingFragment targetGlucoseRangeSettingFragment);

    void injectTextToSpeechFragment(TextToSpeechFragment textToSpeechFragment);

    void injectTimeInTargetGraphFragment(TimeInTargetGraphFragment timeInTargetGraphFragment);

    void injectTimerConfigFragment(TimerConfigFragment timerConfigFragment);

    void injectTreatmentDecisionsSensorFragment(TreatmentDecisionsSensorFragment treatmentDecisionsSensorFragment);

    void injectTreatmentDecisionsSymbolFragment(TreatmentDecisionsSymbolFragment treatmentDecisionsSymbolFragment);

    void injectTrendArrowTutorialSettingFragment(TrendArrowTutorialSettingFragment trendArrowTutorialSettingFragment);

    /**
     * UnitOfMeasureFixedSettingFragment and UnitOfMeasureSettingFragment are separate types with
     * separate methods.
     */
    void injectUnitOfMeasureFixedSettingFragment(UnitOfMeasureFixedSettingFragment unitOfMeasureFixedSettingFragment);

    void injectUnitOfMeasureSettingFragment(UnitOfMeasureSettingFragment unitOfMeasureSettingFragment);

    void injectWelcomeSettingsFragment(WelcomeSettingsFragment welcomeSettingsFragment);
}
