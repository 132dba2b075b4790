/*
 * Injects the one field a UserSetting.SettingFragment inherits from BaseFragment, the analytics
 * object. injectMembers takes a value from its provider on each call and passes it to
 * BaseFragment_MembersInjector. The subclass injectors in this package call that base method
 * directly rather than going through this class.
 */
package com.torvodor.app.ui.settings;

import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSetting_SettingFragment_MembersInjector implements MembersInjector<UserSetting.SettingFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public UserSetting_SettingFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<UserSetting.SettingFragment> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new UserSetting_SettingFragment_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(UserSetting.SettingFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
  }
}
