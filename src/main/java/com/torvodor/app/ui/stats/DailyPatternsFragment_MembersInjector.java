/*
 * Supplies a DailyPatternsFragment's injected fields from six providers. Construction only stores
 * the providers. injectMembers calls get on each one and writes the value through BaseFragment's
 * injector for analytics and LLReportFragment's injector for the other five. A fresh get happens
 * for every injected fragment, so sharing of instances depends on each provider's scope.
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

public final class DailyPatternsFragment_MembersInjector implements MembersInjector<DailyPatternsFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  /**
   * The data manager obtained here is what loadModel passes into ReportParameters for reading
   * glucose data.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Nothing is resolved at construction; each provider is only stored for later calls to
   * injectMembers.
   */
  public DailyPatternsFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<DataManager> dataManagerProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider) {  
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<DailyPatternsFragment> create(Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> userProfileProvider, Provider<DataManager> dataManagerProvider, Provider<GlucoseFormatter> gfProvider, Provider<SAS> sasProvider, Provider<AppDatabase> appDatabaseProvider) {  
      return new DailyPatternsFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, dataManagerProvider, gfProvider, sasProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(DailyPatternsFragment instance) {  
    // Analytics is a base-fragment field, so it is set through that injector. Every other field is
    // declared on LLReportFragment and set through its injector, since DailyPatternsFragment adds
    // no injected fields.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLReportFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLReportFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLReportFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLReportFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
  }
}
