/*
 * Fills the two injected fields of TimerConfigFragment. injectMembers pulls a value from each
 * provider at injection time, sets the analytics field through the BaseFragment injector and then
 * sets the time-source field directly.
 */
package com.torvodor.app.ui.reminders;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerConfigFragment_MembersInjector implements MembersInjector<TimerConfigFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<TimeOsFunctions> mTimeOsFunctionsProvider;

  public TimerConfigFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider, Provider<TimeOsFunctions> mTimeOsFunctionsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mTimeOsFunctionsProvider = mTimeOsFunctionsProvider;
  }

  public static MembersInjector<TimerConfigFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<TimeOsFunctions> mTimeOsFunctionsProvider) {
    return new TimerConfigFragment_MembersInjector(mAnalyticsProvider, mTimeOsFunctionsProvider);
  }

  @Override
  public void injectMembers(TimerConfigFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMTimeOsFunctions(instance, mTimeOsFunctionsProvider.get());
  }

  /**
   * Writes the package-visible field directly, so callers must be in the same package.
   */
  public static void injectMTimeOsFunctions(
      TimerConfigFragment instance, TimeOsFunctions mTimeOsFunctions) {
    instance.mTimeOsFunctions = mTimeOsFunctions;
  }
}
