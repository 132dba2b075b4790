/*
 * Dagger members injector that fills the four injected fields of AccountIdService from providers.
 * The constructor or create stores the providers. Each injectMembers call resolves them in a fixed
 * order and hands the results to the static inject methods. Those methods assign the
 * package-private fields directly, so this class must stay in the service's package.
 */
package com.torvodor.app.services;

import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountIdService_MembersInjector implements MembersInjector<AccountIdService> {
  private final Provider<SharedPreference<String>> accountIdProvider;

  private final Provider<SharedPreference<String>> userTokenProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  public AccountIdService_MembersInjector(
      Provider<SharedPreference<String>> accountIdProvider,
      Provider<SharedPreference<String>> userTokenProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LabelingService> labelingServiceProvider) {
    this.accountIdProvider = accountIdProvider;
    this.userTokenProvider = userTokenProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.labelingServiceProvider = labelingServiceProvider;
  }

  public static MembersInjector<AccountIdService> create(
      Provider<SharedPreference<String>> accountIdProvider,
      Provider<SharedPreference<String>> userTokenProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LabelingService> labelingServiceProvider) {
    return new AccountIdService_MembersInjector(
        accountIdProvider, userTokenProvider, networkServiceProvider, labelingServiceProvider);
  }

  @Override
  public void injectMembers(AccountIdService instance) {
    // get runs on every injectMembers call; whether repeated calls return the same object depends
    // on the provider's scope.
    injectAccountId(instance, accountIdProvider.get());
    injectUserToken(instance, userTokenProvider.get());
    // The provider itself is handed over, not an instance, which matches the service's Provider
    // field, so NetworkService is only resolved when the service calls get.
    injectNetworkService(instance, networkServiceProvider);
    injectLabelingService(instance, labelingServiceProvider.get());
  }

  /**
   * These setters are public and static, so a single field can be set without the providers.
   */
  public static void injectAccountId(
      AccountIdService instance, SharedPreference<String> accountId) {
    instance.accountId = accountId;
  }

  public static void injectUserToken(
      AccountIdService instance, SharedPreference<String> userToken) {
    instance.userToken = userToken;
  }

  public static void injectNetworkService(
      AccountIdService instance, Provider<NetworkService> networkService) {
    instance.networkService = networkService;
  }

  public static void injectLabelingService(
      AccountIdService instance, LabelingService labelingService) {
    instance.labelingService = labelingService;
  }
}
