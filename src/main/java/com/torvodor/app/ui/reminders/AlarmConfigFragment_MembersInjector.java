/*
 * Supplies Analytics to an AlarmConfigFragment: each injectMembers call gets a value from the
 * provider and sets it through the BaseFragment injector, which is where the fragment's mAnalytics
 * comes from.
 */
package com.torvodor.app.ui.reminders;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmConfigFragment_MembersInjector implements MembersInjector<AlarmConfigFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public AlarmConfigFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<AlarmConfigFragment> create(Provider<Analytics> mAnalyticsProvider) {
    return new AlarmConfigFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(AlarmConfigFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
