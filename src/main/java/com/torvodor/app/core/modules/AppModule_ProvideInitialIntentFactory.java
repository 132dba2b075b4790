/*
 * Chooses the first Intent the app opens by passing AppModule.provideInitialIntent a mix of
 * resolved values and unresolved providers. The license-check preference, the LabelingService and
 * the pending LicenseAgreement are fetched before the module runs. NetworkService, the
 * version-check flag and the setup-complete flag are handed over as providers, so the module
 * decides whether and when to evaluate them. A null Intent is rejected with a
 * NullPointerException.
 */
package com.torvodor.app.core.modules;

import android.content.Intent;

import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInitialIntentFactory implements Factory<Intent> {
  private final AppModule module;

  /**
   * Passed through as a Provider and never resolved by this factory, so no NetworkService is
   * obtained unless the module calls get() on it.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider;

  private final Provider<LabelingService> labelingServiceProvider;

  /**
   * Kept lazy like setupCompleteProvider: the Boolean is read only if and when the module asks, so
   * it reflects the state at that moment rather than when the factory was created.
   */
  private final Provider<Boolean> versionCheckRequiredProvider;

  private final Provider<Boolean> setupCompleteProvider;

  /**
   * Resolved eagerly in get(), so the pending agreement is looked up on every request for the
   * initial Intent.
   */
  private final Provider<LicenseAgreement> pendingAgreementProvider;

  public AppModule_ProvideInitialIntentFactory(
      AppModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<Boolean> versionCheckRequiredProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<LicenseAgreement> pendingAgreementProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.licenseCheckRequiredProvider = licenseCheckRequiredProvider;
    this.labelingServiceProvider = labelingServiceProvider;
    this.versionCheckRequiredProvider = versionCheckRequiredProvider;
    this.setupCompleteProvider = setupCompleteProvider;
    this.pendingAgreementProvider = pendingAgreementProvider;
  }

  @Override
  public Intent get() {
    // Arguments run left to right, so the license-check preference, then the LabelingService, then
    // the pending agreement are resolved before provideInitialIntent is entered. A throw from any
    // of them means no Intent is built.
    return Preconditions.checkNotNull(
        module.provideInitialIntent(
            networkServiceProvider,
            licenseCheckRequiredProvider.get(),
            labelingServiceProvider.get(),
            versionCheckRequiredProvider,
            setupCompleteProvider,
            pendingAgreementProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideInitialIntentFactory create(
      AppModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider,
      Provider<LabelingService> labelingServiceProvider,
      Provider<Boolean> versionCheckRequiredProvider,
      Provider<Boolean> setupCompleteProvider,
      Provider<LicenseAgreement> pendingAgreementProvider) {
    return new AppModule_ProvideInitialIntentFactory(
        module,
        networkServiceProvider,
        licenseCheckRequiredProvider,
        labelingServiceProvider,
        versionCheckRequiredProvider,
        setupCompleteProvider,
        pendingAgreementProvider);
  }

  /**
   * Mirrors get() for callers that have resolved the eager inputs themselves; the three lazy
   * inputs must still be supplied as providers.
   */
  public static Intent proxyProvideInitialIntent(
      AppModule instance,
      Provider<NetworkService> networkServiceProvider,
      SharedPreference<Boolean> licenseCheckRequired,
      LabelingService labelingService,
      Provider<Boolean> versionCheckRequiredProvider,
      Provider<Boolean> setupCompleteProvider,
      LicenseAgreement pendingAgreement) {
    return Preconditions.checkNotNull(
        instance.provideInitialIntent(
            networkServiceProvider,
            licenseCheckRequired,
            labelingService,
            versionCheckRequiredProvider,
            setupCompleteProvider,
            pendingAgreement),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
