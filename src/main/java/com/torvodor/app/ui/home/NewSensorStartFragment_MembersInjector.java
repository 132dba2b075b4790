/*
 * Fills the one injected field of NewSensorStartFragment, the analytics field from its base class.
 * Each injectMembers call asks the provider for a value and hands it to
 * BaseFragment_MembersInjector.
 */
package com.torvodor.app.ui.home;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSensorStartFragment_MembersInjector
    implements MembersInjector<NewSensorStartFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public NewSensorStartFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  /**
   * Keeps the provider and calls it again for every fragment that is injected.
   */
  public static MembersInjector<NewSensorStartFragment> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new NewSensorStartFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(NewSensorStartFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
