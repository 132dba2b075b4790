/*
 * Injects the single Analytics member that AppTourFragment gets from BaseFragment, calling the
 * provider's get() on each injectMembers call and passing the value to the base fragment's static
 * setter.
 */
package com.torvodor.app.ui.apptour;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTourFragment_MembersInjector implements MembersInjector<AppTourFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public AppTourFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<AppTourFragment> create(Provider<Analytics> mAnalyticsProvider) {
    return new AppTourFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppTourFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
