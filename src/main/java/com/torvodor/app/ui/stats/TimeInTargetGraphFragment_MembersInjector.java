/*
 * Fills the injected fields of a TimeInTargetGraphFragment from five Dagger providers. create and
 * the constructor only store the providers, and nothing is fetched until injectMembers runs. That
 * method pulls one value per field and assigns it through the BaseFragment and
 * ChartLoadingFragment injectors, then through this class's own injectGf.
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

public final class TimeInTargetGraphFragment_MembersInjector implements MembersInjector<TimeInTargetGraphFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  public TimeInTargetGraphFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  public static MembersInjector<TimeInTargetGraphFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider,
      Provider<AppDatabase> mAppDatabaseProvider) {
    return new TimeInTargetGraphFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(TimeInTargetGraphFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, gfProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, sasProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    // The GlucoseFormatter is assigned twice: once through ChartLoadingFragment's injector and
    // once into this class's gf field. Each assignment uses its own get() call.
    injectGf(instance, gfProvider.get());
  }

  /**
   * Writes the fragment's package-visible gf field directly. It is static, so it can be called
   * without an injector instance.
   */
  public static void injectGf(TimeInTargetGraphFragment instance, GlucoseFormatter gf) {
    instance.gf = gf;
  }
}
