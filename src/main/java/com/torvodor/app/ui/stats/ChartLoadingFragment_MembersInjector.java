/*
 * Dagger members injector for ChartLoadingFragment, holding one provider per injected field.
 * injectMembers calls get on each provider at injection time. It sets the analytics field through
 * BaseFragment's injector first, then this class's four fields. The static inject methods each
 * assign one field, so other injectors can reuse them.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartLoadingFragment_MembersInjector
    implements MembersInjector<ChartLoadingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  public ChartLoadingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> mAppDatabaseProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with these providers.
   */
  public static MembersInjector<ChartLoadingFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> mAppDatabaseProvider) {
    return new ChartLoadingFragment_MembersInjector(
        mAnalyticsProvider,
        userProfileProvider,
        gfProvider,
        sasProvider,
        mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(ChartLoadingFragment instance) {
    // The base-class field is filled through its own injector, because the field is declared on
    // BaseFragment.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectGf(instance, gfProvider.get());
    injectSas(instance, sasProvider.get());
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
  }

  public static void injectUserProfile(
      ChartLoadingFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectGf(
      ChartLoadingFragment instance, GlucoseFormatter gf) {
    instance.gf = gf;
  }

  public static void injectSas(
      ChartLoadingFragment instance, SAS sas) {
    instance.sas = sas;
  }

  public static void injectMAppDatabase(
      ChartLoadingFragment instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }
}
