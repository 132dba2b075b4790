/*
 * Injects a ScanResultDetailFragment: mAnalytics goes through BaseFragment_MembersInjector, then
 * mUserProfile is set directly. Both values are taken from their providers at injection time.
 */
package com.torvodor.app.ui.scanresult;

import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultDetailFragment_MembersInjector
    implements MembersInjector<ScanResultDetailFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserProfile> mUserProfileProvider;

  public ScanResultDetailFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserProfile> mUserProfileProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mUserProfileProvider = mUserProfileProvider;
  }

  public static MembersInjector<ScanResultDetailFragment> create(
      Provider<Analytics> mAnalyticsProvider, Provider<UserProfile> mUserProfileProvider) {
    return new ScanResultDetailFragment_MembersInjector(mAnalyticsProvider, mUserProfileProvider);
  }

  @Override
  public void injectMembers(ScanResultDetailFragment instance) {
    BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMUserProfile(instance, mUserProfileProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the field cannot be private.
   */
  public static void injectMUserProfile(ScanResultDetailFragment instance,
      UserProfile _mUserProfile) {
    instance.mUserProfile = _mUserProfile;
  }
}
