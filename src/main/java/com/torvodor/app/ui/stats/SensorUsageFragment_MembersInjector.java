/*
 * Fills the Dagger-injected fields of a SensorUsageFragment from six providers. create and the
 * constructor only store the providers, and nothing is resolved until injectMembers runs. That
 * method calls get() once on each provider and hands analytics to the base fragment helper. It
 * passes the next four values to the chart-loading fragment helpers, then sets the presenter
 * through this class's own static helper.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.presenters.SensorUsagePresenter;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorUsageFragment_MembersInjector implements MembersInjector<SensorUsageFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<SensorUsagePresenter> presenterProvider;

  /**
   * Providers are stored unread, and every later injectMembers call asks each one again, so
   * whether two fragments share an object depends on how each binding is scoped.
   */
  public SensorUsageFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider,
      Provider<SensorUsagePresenter> presenterProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SensorUsageFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider,
      Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider,
      Provider<AppDatabase> mAppDatabaseProvider,
      Provider<SensorUsagePresenter> presenterProvider) {
    return new SensorUsageFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, mAppDatabaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SensorUsageFragment instance) {
    // Values for fields declared on the helper classes' fragments go in first; the presenter,
    // declared on SensorUsageFragment, is set last.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, gfProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, sasProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set the presenter without building an injector; it writes the field
   * directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(SensorUsageFragment instance, SensorUsagePresenter presenter) {
    instance.presenter = presenter;
  }
}
