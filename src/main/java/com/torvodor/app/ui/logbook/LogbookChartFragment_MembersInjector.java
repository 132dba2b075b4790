/*
 * Dagger member injector for LogbookChartFragment, which declares no injected fields of its own.
 * create stores seven providers. Each injectMembers call takes one value from each provider and
 * first sets the analytics field through the base fragment injector. It then sets the user
 * profile, formatter, SAS, database, data manager and alarm manager fields through the chart
 * fragment injector, in that order.
 */
package com.torvodor.app.ui.logbook;

import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogbookChartFragment_MembersInjector implements MembersInjector<LogbookChartFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AlarmsManager> alarmManagerProvider;

  /**
   * Holds the providers unresolved; no value is requested until injectMembers runs.
   */
  public LogbookChartFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider, Provider<DataManager> dataManagerProvider, Provider<AlarmsManager> alarmManagerProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LogbookChartFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider, Provider<DataManager> dataManagerProvider, Provider<AlarmsManager> alarmManagerProvider) {
    return new LogbookChartFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, appDatabaseProvider, dataManagerProvider, alarmManagerProvider);
  }

  @Override
  public void injectMembers(LogbookChartFragment instance) {
    // Values are fetched from the providers on every call, so injecting twice asks each provider
    // twice; whether that yields the same instance depends on its binding.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
  }
}
