/*
 * Fills a DashboardFragment's injected fields from seven providers, each resolved with get() at
 * injection time. injectMembers sets the analytics field through BaseFragment_MembersInjector. It
 * sets the user profile, formatter, SAS, database, data manager and alarm manager through
 * LLGlucoseChartFragment_MembersInjector. Every field it sets is declared on a parent class, and
 * DashboardFragment's own code reads userProfile and gf from them.
 */
package com.torvodor.app.ui.home;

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

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AlarmsManager> alarmManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers. The parameter order must
   * match create and its callers.
   */
  public DashboardFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<AlarmsManager> alarmManagerProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order and returns a
   * new injector on each call.
   */
  public static MembersInjector<DashboardFragment> create(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<AlarmsManager> alarmManagerProvider) {
    return new DashboardFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, appDatabaseProvider, dataManagerProvider, alarmManagerProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The base-fragment field is set first, then the chart-fragment fields. Each value is fixed at
    // injection time, because the providers are not kept by the fragment.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLGlucoseChartFragment_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
  }
}
