/*
 * Fills the three injected fields of a ForgotPasswordDialogFragment from the providers given at
 * construction. injectMembers resolves the network service and the email preference at once but
 * hands over the reachability provider itself. The fragment therefore reads reachability anew each
 * time it calls get, rather than keeping a value fixed at injection time.
 */
package com.torvodor.app.ui.account;

import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordDialogFragment_MembersInjector implements MembersInjector<ForgotPasswordDialogFragment> {
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<SharedPreference<String>> emailPreferenceProvider;
  private final Provider<Boolean> isNetworkReachableProvider;

  public ForgotPasswordDialogFragment_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<Boolean> isNetworkReachableProvider) {  
    this.networkServiceProvider = networkServiceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.isNetworkReachableProvider = isNetworkReachableProvider;
  }

  public static MembersInjector<ForgotPasswordDialogFragment> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<String>> emailPreferenceProvider,
      Provider<Boolean> isNetworkReachableProvider) {  
      // Static factory taking the same arguments, in the same order, as the constructor.
      return new ForgotPasswordDialogFragment_MembersInjector(networkServiceProvider, emailPreferenceProvider, isNetworkReachableProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordDialogFragment instance) {  
    injectNetworkService(instance, networkServiceProvider.get());
    injectEmailPreference(instance, emailPreferenceProvider.get());
    // Passes the provider, not a resolved value, unlike the two calls above.
    injectIsNetworkReachable(instance, isNetworkReachableProvider);
  }

  /**
   * Each static setter writes exactly one field, so it can also be used on its own without the
   * stored providers.
   */
  public static void injectNetworkService(ForgotPasswordDialogFragment instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectEmailPreference(ForgotPasswordDialogFragment instance, SharedPreference<String> emailPreference) {
    instance.emailPreference = emailPreference;
  }

  public static void injectIsNetworkReachable(ForgotPasswordDialogFragment instance, Provider<Boolean> isNetworkReachable) {
    instance.isNetworkReachable = isNetworkReachable;
  }
}
