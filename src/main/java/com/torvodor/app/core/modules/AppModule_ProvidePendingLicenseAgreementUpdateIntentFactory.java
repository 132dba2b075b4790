/*
 * Builds an optional Intent for pending license-agreement updates by handing AppModule two pairs
 * of inputs. Each pair is an Integer and a LicenseAgreement, one for the terms of use and one for
 * the privacy notice. All four are resolved on each get(), in the order: terms-of-use Integer,
 * terms-of-use agreement, privacy-notice Integer, privacy-notice agreement. The result is
 * @Nullable and passed through unchecked, so a null Intent is a valid answer.
 */
package com.torvodor.app.core.modules;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory
    implements Factory<Intent> {
  private final AppModule module;

  /**
   * The Integer is passed as a boxed value and this factory does not check it, so any handling of
   * null is up to the module.
   */
  private final Provider<Integer> pendingTermsOfUseUpdateProvider;

  private final Provider<LicenseAgreement> termsOfUseAgreementProvider;

  private final Provider<Integer> pendingPrivacyNoticeUpdateProvider;

  private final Provider<LicenseAgreement> privacyNoticeAgreementProvider;

  public AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory(
      AppModule module,
      Provider<Integer> pendingTermsOfUseUpdateProvider,
      Provider<LicenseAgreement> termsOfUseAgreementProvider,
      Provider<Integer> pendingPrivacyNoticeUpdateProvider,
      Provider<LicenseAgreement> privacyNoticeAgreementProvider) {
    this.module = module;
    this.pendingTermsOfUseUpdateProvider = pendingTermsOfUseUpdateProvider;
    this.termsOfUseAgreementProvider = termsOfUseAgreementProvider;
    this.pendingPrivacyNoticeUpdateProvider = pendingPrivacyNoticeUpdateProvider;
    this.privacyNoticeAgreementProvider = privacyNoticeAgreementProvider;
  }

  @Override
  @Nullable
  public Intent get() {
    // A throw from any provider stops evaluation before the module runs, and the providers after
    // it are not called.
    return module.providePendingLicenseAgreementUpdateIntent(
        pendingTermsOfUseUpdateProvider.get(),
        termsOfUseAgreementProvider.get(),
        pendingPrivacyNoticeUpdateProvider.get(),
        privacyNoticeAgreementProvider.get());
  }

  public static AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory create(
      AppModule module,
      Provider<Integer> pendingTermsOfUseUpdateProvider,
      Provider<LicenseAgreement> termsOfUseAgreementProvider,
      Provider<Integer> pendingPrivacyNoticeUpdateProvider,
      Provider<LicenseAgreement> privacyNoticeAgreementProvider) {
    return new AppModule_ProvidePendingLicenseAgreementUpdateIntentFactory(
        module,
        pendingTermsOfUseUpdateProvider,
        termsOfUseAgreementProvider,
        pendingPrivacyNoticeUpdateProvider,
        privacyNoticeAgreementProvider);
  }

  /**
   * Static form for callers that already hold all four values; like get(), it may return null.
   */
  @Nullable
  public static Intent proxyProvidePendingLicenseAgreementUpdateIntent(
      AppModule instance,
      Integer pendingTermsOfUseUpdate,
      LicenseAgreement termsOfUseAgreement,
      Integer pendingPrivacyNoticeUpdate,
      LicenseAgreement privacyNoticeAgreement) {
    return instance.providePendingLicenseAgreementUpdateIntent(
        pendingTermsOfUseUpdate,
        termsOfUseAgreement,
        pendingPrivacyNoticeUpdate,
        privacyNoticeAgreement);
  }
}
