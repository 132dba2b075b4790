/*
 * Gives an enum setting fragment its analytics instance through the base fragment injector;
 * analytics is the only member it sets.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.SerializableEnum;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEnumSettingFragment_MembersInjector<T extends Enum<T> & SerializableEnum> implements MembersInjector<BaseEnumSettingFragment<T>> {
  private final Provider<Analytics> mAnalyticsProvider;

  public BaseEnumSettingFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static <T extends Enum<T> & SerializableEnum> MembersInjector<BaseEnumSettingFragment<T>> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new BaseEnumSettingFragment_MembersInjector<T>(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseEnumSettingFragment<T> instance) {
    // The provider is asked again on every call, so each fragment gets whatever instance it hands
    // out at that moment.
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
