/*
 * Dagger member injector for NewSensorWarmupFragment. create wraps the analytics provider, and
 * each injectMembers call takes one Analytics from it and passes it to the base fragment's
 * injector, which is the only member set here.
 */
package com.torvodor.app.ui.home;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSensorWarmupFragment_MembersInjector implements MembersInjector<NewSensorWarmupFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public NewSensorWarmupFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<NewSensorWarmupFragment> create(Provider<Analytics> mAnalyticsProvider) {
    return new NewSensorWarmupFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(NewSensorWarmupFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
