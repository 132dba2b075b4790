/*
 * Creates AccountLoginPresenterImpl for Dagger. The email preference goes through the constructor,
 * which binds the Android main-thread scheduler, and then the network service and network status
 * are set as fields.
 */
package com.torvodor.app.presenters.implementation;

import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.NetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLoginPresenterImpl_Factory implements Factory<AccountLoginPresenterImpl> {
  private final Provider<SharedPreference<String>> emailPreferenceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  public AccountLoginPresenterImpl_Factory(
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  /**
   * Each get() returns a new presenter with its own subjects and no subscriptions yet.
   */
  @Override
  public AccountLoginPresenterImpl get() {
    // The constructor reads the stored email right away, so the preference is resolved before any
    // field injection.
    AccountLoginPresenterImpl instance = newAccountLoginPresenterImpl(emailPreferenceProvider.get());
    // One network service is resolved per presenter. The status provider is stored as it is and
    // read again on each login attempt.
    AccountLoginPresenterImpl_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    AccountLoginPresenterImpl_MembersInjector.injectNetworkStatus(instance, networkStatusProvider);
    return instance;
  }

  public static AccountLoginPresenterImpl_Factory create(
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new AccountLoginPresenterImpl_Factory(emailPreferenceProvider, networkServiceProvider, networkStatusProvider);
  }

  public static AccountLoginPresenterImpl newAccountLoginPresenterImpl(
      SharedPreference<String> emailPreference) {
    return new AccountLoginPresenterImpl(emailPreference);
  }
}
