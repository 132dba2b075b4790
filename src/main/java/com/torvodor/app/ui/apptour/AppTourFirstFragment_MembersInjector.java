/*
 * Injects the single Analytics member that AppTourFirstFragment gets from BaseFragment. It calls
 * the provider's get() on each injectMembers call and passes the result to the base fragment's
 * static setter, so this page adds no injected members of its own.
 */
package com.torvodor.app.ui.apptour;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTourFirstFragment_MembersInjector implements MembersInjector<AppTourFirstFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public AppTourFirstFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<AppTourFirstFragment> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new AppTourFirstFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppTourFirstFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
