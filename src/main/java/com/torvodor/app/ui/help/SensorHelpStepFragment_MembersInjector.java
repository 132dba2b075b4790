/*
 * Supplies a SensorHelpStepFragment's injected members: it keeps an Analytics provider, and on
 * each injectMembers call it fetches one instance and hands it to BaseFragment's injector.
 */
package com.torvodor.app.ui.help;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorHelpStepFragment_MembersInjector
    implements MembersInjector<SensorHelpStepFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public SensorHelpStepFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<SensorHelpStepFragment> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new SensorHelpStepFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(SensorHelpStepFragment instance) {
    // get() is called on every injection, so whether fragments share one Analytics depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
