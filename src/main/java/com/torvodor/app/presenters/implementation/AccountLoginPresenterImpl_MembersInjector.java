/*
 * Sets the two field-injected dependencies of AccountLoginPresenterImpl. It cannot create the
 * presenter, which needs the email preference in its constructor.
 */
package com.torvodor.app.presenters.implementation;

import com.torvodor.app.network.NetworkService;
import com.torvodor.app.types.NetworkStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginPresenterImpl_MembersInjector implements MembersInjector<AccountLoginPresenterImpl> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  public AccountLoginPresenterImpl_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<AccountLoginPresenterImpl> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new AccountLoginPresenterImpl_MembersInjector(networkServiceProvider, networkStatusProvider);
  }

  @Override
  public void injectMembers(AccountLoginPresenterImpl instance) {
    // The service is fetched once and kept. The status provider itself is kept, so each login
    // check gets a fresh status.
    instance.networkService = networkServiceProvider.get();
    instance.networkStatus = networkStatusProvider;
  }

  /**
   * These static setters let AccountLoginPresenterImpl_Factory inject each field right after it
   * constructs the presenter.
   */
  public static void injectNetworkService(AccountLoginPresenterImpl instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectNetworkStatus(AccountLoginPresenterImpl instance,
      Provider<NetworkStatus> networkStatus) {
    instance.networkStatus = networkStatus;
  }
}
