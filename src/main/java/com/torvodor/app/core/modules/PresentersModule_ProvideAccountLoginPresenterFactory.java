/*
 * Supplies AccountLoginPresenter for injection by resolving an AccountLoginPresenterImpl from
 * implProvider and passing it through PresentersModule.provideAccountLoginPresenter, which returns
 * it unchanged. The result is therefore the provider's instance viewed as the interface. create
 * and the static proxy method reach the same module method.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.presenters.implementation.AccountLoginPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAccountLoginPresenterFactory implements Factory<AccountLoginPresenter> {
  private final PresentersModule module;

  private final Provider<AccountLoginPresenterImpl> implProvider;

  public PresentersModule_ProvideAccountLoginPresenterFactory(PresentersModule module,
      Provider<AccountLoginPresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    // NullPointerException with this message can only result if implProvider yields null, since
    // the module method returns its argument.
    return Preconditions.checkNotNull(module.provideAccountLoginPresenter(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresentersModule_ProvideAccountLoginPresenterFactory create(PresentersModule module,
      Provider<AccountLoginPresenterImpl> implProvider) {
    return new PresentersModule_ProvideAccountLoginPresenterFactory(module, implProvider);
  }

  public static AccountLoginPresenter proxyProvideAccountLoginPresenter(PresentersModule instance,
      AccountLoginPresenterImpl implementation) {
    return Preconditions.checkNotNull(instance.provideAccountLoginPresenter(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
