/*
 * Gives a setting fragment its analytics instance by delegating to the base fragment injector; no
 * other member is set here.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSettingFragment_MembersInjector<T> implements MembersInjector<BaseSettingFragment<T>> {
  private final Provider<Analytics> mAnalyticsProvider;

  public BaseSettingFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static <T> MembersInjector<BaseSettingFragment<T>> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new BaseSettingFragment_MembersInjector<T>(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseSettingFragment<T> instance) {
    // The provider is queried on each injection rather than once at construction.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
