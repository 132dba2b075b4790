/*
 * Supplies a ColumnChartFragment's injected fields from five providers. create and the constructor
 * only store the providers. injectMembers then calls get on each one and writes the result through
 * the static setters of BaseFragment's and ChartLoadingFragment's injectors. Each injection asks
 * the providers again, so whether instances are shared depends on how each provider is scoped.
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

public final class ColumnChartFragment_MembersInjector implements MembersInjector<ColumnChartFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  /**
   * Providers are stored unevaluated; nothing is obtained until injectMembers runs.
   */
  public ColumnChartFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider) {  
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  /**
   * Static factory, equivalent to the constructor, returning the injector under its interface
   * type.
   */
  public static MembersInjector<ColumnChartFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider) {  
      return new ColumnChartFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(ColumnChartFragment instance) {  
    // The analytics field belongs to the base fragment, so it is set through that class's
    // injector. The remaining four go through ChartLoadingFragment's injector because
    // ColumnChartFragment declares none of its own.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, gfProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, sasProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
  }
}
