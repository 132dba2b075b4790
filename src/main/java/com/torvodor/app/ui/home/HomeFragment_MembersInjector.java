/*
 * Fills HomeFragment's injected fields for Dagger. Each injectMembers call asks both providers for
 * a value, sets the analytics field through BaseFragment_MembersInjector, then sets
 * mTimeOsFunctions directly, which works because that field is package-visible and this class
 * shares its package.
 */
package com.torvodor.app.ui.home;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<TimeOsFunctions> mTimeOsFunctionsProvider;

  public HomeFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider, Provider<TimeOsFunctions> mTimeOsFunctionsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mTimeOsFunctionsProvider = mTimeOsFunctionsProvider;
  }

  /**
   * Keeps both providers and calls them on every injection, so whether instances are shared
   * depends on the providers' scope.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<TimeOsFunctions> mTimeOsFunctionsProvider) {
    return new HomeFragment_MembersInjector(mAnalyticsProvider, mTimeOsFunctionsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMTimeOsFunctions(instance, mTimeOsFunctionsProvider.get());
  }

  /**
   * Sets only this one field, so code that already holds a TimeOsFunctions can inject it without
   * the analytics provider.
   */
  public static void injectMTimeOsFunctions(
      HomeFragment instance, TimeOsFunctions mTimeOsFunctions) {
    instance.mTimeOsFunctions = mTimeOsFunctions;
  }
}
