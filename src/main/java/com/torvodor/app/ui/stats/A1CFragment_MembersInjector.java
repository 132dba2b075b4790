/*
 * Fills the injected fields of an A1CFragment through Dagger's MembersInjector interface. Each
 * injectMembers call resolves all six providers with get() and writes the results up the class
 * chain. Analytics goes through BaseFragment_MembersInjector. The user profile, glucose formatter,
 * SAS and database go through ChartLoadingFragment_MembersInjector. The fragment's own glucose
 * unit is set last.
 */
package com.torvodor.app.ui.stats;

import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class A1CFragment_MembersInjector implements MembersInjector<A1CFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<GlucoseFormatter> gfProvider;

  private final Provider<SAS> sasProvider;

  private final Provider<AppDatabase> mAppDatabaseProvider;

  private final Provider<GlucoseUnit> unitOfMeasureProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public A1CFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider,
      Provider<GlucoseUnit> unitOfMeasureProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.gfProvider = gfProvider;
    this.sasProvider = sasProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
    this.unitOfMeasureProvider = unitOfMeasureProvider;
  }

  public static MembersInjector<A1CFragment> create(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> userProfileProvider, Provider<GlucoseFormatter> gfProvider,
      Provider<SAS> sasProvider, Provider<AppDatabase> mAppDatabaseProvider,
      Provider<GlucoseUnit> unitOfMeasureProvider) {
    return new A1CFragment_MembersInjector(mAnalyticsProvider, userProfileProvider, gfProvider, sasProvider, mAppDatabaseProvider, unitOfMeasureProvider);
  }

  @Override
  public void injectMembers(A1CFragment instance) {
    // Every provider here is resolved once. The fragment therefore keeps the GlucoseUnit obtained
    // at injection and compares against it in updateResult until it is injected again.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    ChartLoadingFragment_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    ChartLoadingFragment_MembersInjector.injectGf(instance, gfProvider.get());
    ChartLoadingFragment_MembersInjector.injectSas(instance, sasProvider.get());
    ChartLoadingFragment_MembersInjector.injectMAppDatabase(instance, mAppDatabaseProvider.get());
    injectUnitOfMeasure(instance, unitOfMeasureProvider.get());
  }

  /**
   * Static, so it can set this one field without an injector instance. It assigns directly, with
   * no null check.
   */
  public static void injectUnitOfMeasure(A1CFragment instance, GlucoseUnit unitOfMeasure) {
    instance.unitOfMeasure = unitOfMeasure;
  }
}
