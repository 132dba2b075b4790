/*
 * Sets BaseFragment's single injected field, mAnalytics, from a provider held since construction.
 * Each injectMembers call asks the provider once and passes the result to the static setter.
 */
package com.torvodor.app.ui.common;

import com.torvodor.app.types.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public BaseFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Analytics> mAnalyticsProvider) {
    return new BaseFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; this works only while mAnalytics
   * stays visible to this package.
   */
  public static void injectMAnalytics(BaseFragment instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
