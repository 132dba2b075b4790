/*
 * Picks the pending LicenseAgreement, if there is one, by passing the agreements list to
 * AppModule.providePendingLicenseAgreement. The result is @Nullable, so null reaches callers.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvidePendingLicenseAgreementFactory
    implements Factory<LicenseAgreement> {
  private final AppModule module;

  private final Provider<List<LicenseAgreement>> agreementsProvider;

  public AppModule_ProvidePendingLicenseAgreementFactory(
      AppModule module, Provider<List<LicenseAgreement>> agreementsProvider) {
    this.module = module;
    this.agreementsProvider = agreementsProvider;
  }

  @Override
  @Nullable
  public LicenseAgreement get() {
    // The list provider is resolved on every get(), so the choice is made against whatever list it
    // returns at that moment. No null check is applied, and callers must treat the result as
    // possibly absent.
    return module.providePendingLicenseAgreement(agreementsProvider.get());
  }

  public static AppModule_ProvidePendingLicenseAgreementFactory create(
      AppModule module, Provider<List<LicenseAgreement>> agreementsProvider) {
    return new AppModule_ProvidePendingLicenseAgreementFactory(module, agreementsProvider);
  }

  @Nullable
  public static LicenseAgreement proxyProvidePendingLicenseAgreement(
      AppModule instance, List<LicenseAgreement> agreements) {
    return instance.providePendingLicenseAgreement(agreements);
  }
}
