/*
 * Fills the injected fields of an LLGlucoseChartFragment from providers that are held since
 * construction. injectMembers asks each provider for a value on every call and assigns it. It sets
 * the analytics field through BaseFragment_MembersInjector first, then the fragment's own fields
 * through the static inject methods, which can also be called singly.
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

public final class LLGlucoseChartFragment_MembersInjector implements MembersInjector<LLGlucoseChartFragment> {
  /**
   * One provider per injected field, kept in the same order that the constructor and create take
   * them.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AlarmsManager> alarmManagerProvider;

  public LLGlucoseChartFragment_MembersInjector(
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
   * Static factory that only forwards its providers to the constructor in the same order.
   */
  public static MembersInjector<LLGlucoseChartFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AlarmsManager> alarmManagerProvider) {  
      return new LLGlucoseChartFragment_MembersInjector(
          mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, appDatabaseProvider, dataManagerProvider, alarmManagerProvider);
  }

  /**
   * Each provider's get() runs once per call, so a fragment injected twice holds whatever the
   * providers return the second time. The fields are protected, and the static methods of this
   * same-package class can therefore assign them.
   */
  @Override
  public void injectMembers(LLGlucoseChartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectGf(instance, gfProvider.get());
    injectSas(instance, sasProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  /**
   * Assigns the one field directly with no null check, so a null value is stored as is.
   */
  public static void injectUserProfile(LLGlucoseChartFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectGf(LLGlucoseChartFragment instance, GlucoseFormatter gf) {
    instance.gf = gf;
  }

  public static void injectSas(LLGlucoseChartFragment instance, SAS sas) {
    instance.sas = sas;
  }

  public static void injectAppDatabase(LLGlucoseChartFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectDataManager(LLGlucoseChartFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAlarmManager(LLGlucoseChartFragment instance, AlarmsManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
