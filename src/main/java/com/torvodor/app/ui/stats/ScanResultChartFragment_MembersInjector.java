/*
 * Fills a ScanResultChartFragment's dependencies, all of which are fields inherited from
 * LLGlucoseChartFragment and BaseFragment. It stores seven providers, including an AlarmsManager
 * provider that the report fragment injectors lack. injectMembers calls get() once per provider
 * and assigns each value through LLGlucoseChartFragment_MembersInjector's static helpers, with
 * analytics going through BaseFragment_MembersInjector. The constructor and create take
 * DataManager after AppDatabase, unlike LLReportFragment_MembersInjector, so callers must follow
 * this signature and not the other injectors'.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultChartFragment_MembersInjector
    implements MembersInjector<ScanResultChartFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Its value goes to the parent's alarmManager field through injectAlarmManager.
   */
  private final Provider<AlarmsManager> alarmManagerProvider;

  public ScanResultChartFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmsManager> alarmManagerProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  /**
   * Equivalent to calling the constructor; the argument order is identical.
   */
  public static MembersInjector<ScanResultChartFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmsManager> alarmManagerProvider) {
    return new ScanResultChartFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, appDatabaseProvider, dataManagerProvider, alarmManagerProvider);
  }

  @Override
  public void injectMembers(ScanResultChartFragment instance) {
    // The base-class field is set first, then the LLGlucoseChartFragment fields in provider order.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    // Because these helpers live on the parent's injector, a field added to LLGlucoseChartFragment
    // needs a matching line here too.
    LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
  }
}
