/*
 * Assembles the List of LicenseAgreement objects by passing the terms-of-use and privacy-notice
 * agreements to AppModule.provideLicenseAgreements. Both agreements are pulled from their
 * providers on each get(), terms of use first. The module decides how they become a List. A null
 * list throws a NullPointerException, but the individual agreements are not checked here.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvideLicenseAgreementsFactory
    implements Factory<List<LicenseAgreement>> {
  private final AppModule module;

  private final Provider<LicenseAgreement> termsOfUseProvider;

  private final Provider<LicenseAgreement> privacyNoticeProvider;

  public AppModule_ProvideLicenseAgreementsFactory(
      AppModule module,
      Provider<LicenseAgreement> termsOfUseProvider,
      Provider<LicenseAgreement> privacyNoticeProvider) {
    this.module = module;
    this.termsOfUseProvider = termsOfUseProvider;
    this.privacyNoticeProvider = privacyNoticeProvider;
  }

  @Override
  public List<LicenseAgreement> get() {
    // Both fields have the same type, Provider<LicenseAgreement>, so swapping the arguments in
    // create() or the constructor would compile and silently swap the two agreements.
    return Preconditions.checkNotNull(
        module.provideLicenseAgreements(termsOfUseProvider.get(), privacyNoticeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLicenseAgreementsFactory create(
      AppModule module,
      Provider<LicenseAgreement> termsOfUseProvider,
      Provider<LicenseAgreement> privacyNoticeProvider) {
    return new AppModule_ProvideLicenseAgreementsFactory(
        module, termsOfUseProvider, privacyNoticeProvider);
  }

  public static List<LicenseAgreement> proxyProvideLicenseAgreements(
      AppModule instance, LicenseAgreement termsOfUse, LicenseAgreement privacyNotice) {
    return Preconditions.checkNotNull(
        instance.provideLicenseAgreements(termsOfUse, privacyNotice),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
