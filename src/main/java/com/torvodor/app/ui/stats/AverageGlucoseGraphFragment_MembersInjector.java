/*
 * Supplies an AverageGlucoseGraphFragment with its six dependencies through the dagger
 * MembersInjector contract. Providers are held from construction, and each injectMembers call
 * pulls one value from every provider and passes it to the static setters of
 * BaseFragment_MembersInjector and LLReportFragment_MembersInjector, so the fragment receives the
 * same fields those classes fill.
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

public final class AverageGlucoseGraphFragment_MembersInjector implements MembersInjector<AverageGlucoseGraphFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public AverageGlucoseGraphFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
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
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<AverageGlucoseGraphFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<DataManager> dataManagerProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new AverageGlucoseGraphFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, dataManagerProvider, gfProvider, sasProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(AverageGlucoseGraphFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());

    LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());

    LLReportFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());

    LLReportFragment_MembersInjector.injectGf(instance, gfProvider.get());

    LLReportFragment_MembersInjector.injectSas(instance, sasProvider.get());

    LLReportFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
  }
}
