/*
 * Copies dependencies from Dagger providers into the fields of an LLReportFragment. The
 * constructor, or the static create factory, stores six providers. injectMembers then takes one
 * value from each provider and assigns it: analytics goes through BaseFragment_MembersInjector,
 * and the other five go through the static inject helpers below. Those helpers are public static
 * so that injectors for subclasses can reuse them for inherited fields, as
 * LowGlucoseGraphFragment_MembersInjector does.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LLReportFragment_MembersInjector
    implements MembersInjector<LLReportFragment> {
  /**
   * Each field holds a provider, not a value. get() is called only inside injectMembers, so each
   * injection receives whatever the provider returns at that moment.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LLReportFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Builds the same injector as the constructor; the arguments are passed in the same order.
   */
  public static MembersInjector<LLReportFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new LLReportFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, dataManagerProvider, gfProvider, sasProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(LLReportFragment instance) {
    // The base-class field is filled first, then this class's fields, in the order the providers
    // were passed in.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectGf(instance, gfProvider.get());
    injectSas(instance, sasProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  /**
   * Each helper is a plain field write on the fragment, so a null value from a provider is stored
   * as given.
   */
  public static void injectUserProfile(LLReportFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectDataManager(LLReportFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectGf(LLReportFragment instance, GlucoseFormatter gf) {
    instance.gf = gf;
  }

  public static void injectSas(LLReportFragment instance, SAS sas) {
    instance.sas = sas;
  }

  public static void injectAppDatabase(LLReportFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
