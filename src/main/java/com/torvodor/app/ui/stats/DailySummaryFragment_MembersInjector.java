/*
 * Supplies a DailySummaryFragment with its dependencies. It keeps one Provider per dependency, and
 * on each injectMembers call it calls get() on every provider and passes the value to a static
 * setter of one of the fragment's superclasses. The analytics object goes through the base
 * fragment's setter, and user profile, data manager, gf, sas and app database go through
 * LLReportFragment's setters.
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

public final class DailySummaryFragment_MembersInjector implements MembersInjector<DailySummaryFragment> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call asks them again for a
   * value.
   */
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<UserProfile> userProfileProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<GlucoseFormatter> gfProvider;
  private final Provider<SAS> sasProvider;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DailySummaryFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<DataManager> dataManagerProvider,
      Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the result as the
   * MembersInjector interface type.
   */
  public static MembersInjector<DailySummaryFragment> create(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<DataManager> dataManagerProvider,
      Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DailySummaryFragment_MembersInjector(mAnalyticsProvider, userProfileProvider,
        dataManagerProvider, gfProvider, sasProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(DailySummaryFragment instance) {
    // The base fragment's field is set first, then the report fragment's fields, following the
    // class hierarchy from the top down.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLReportFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLReportFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLReportFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLReportFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
  }
}
