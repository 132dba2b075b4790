/*
 * Gives a LowGlucoseGraphFragment the same six dependencies as its parent report fragment. It
 * holds one provider per dependency. injectMembers calls get() on each provider and writes the
 * value through static helpers: BaseFragment_MembersInjector for analytics and
 * LLReportFragment_MembersInjector for the rest, because those fields are declared on the parent
 * classes. LowGlucoseGraphFragment has no injected fields of its own, so this class defines no
 * helpers.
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

public final class LowGlucoseGraphFragment_MembersInjector
    implements MembersInjector<LowGlucoseGraphFragment> {
  /**
   * Same provider set and order as LLReportFragment_MembersInjector.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LowGlucoseGraphFragment_MembersInjector(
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
   * Equivalent to calling the constructor with the same arguments.
   */
  public static MembersInjector<LowGlucoseGraphFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new LowGlucoseGraphFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, dataManagerProvider, gfProvider, sasProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(LowGlucoseGraphFragment instance) {
    // Same field order as the parent injector, so the subclass ends up populated exactly like a
    // plain LLReportFragment. A field added to the parent needs a matching line here as well.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LLReportFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    LLReportFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    LLReportFragment_MembersInjector.injectGf(instance, gfProvider.get());
    LLReportFragment_MembersInjector.injectSas(instance, sasProvider.get());
    LLReportFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
  }
}
