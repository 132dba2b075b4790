/*
 * Fills a LicenseCheckJob's two injected fields from Dagger providers. injectMembers resolves each
 * provider once with get() and writes the value through its static setter, so the Completable and
 * the flag stay fixed for that job instance.
 */
package com.torvodor.app.jobs;

import com.torvodor.app.prefs.SharedPreference;

import dagger.MembersInjector;

import io.reactivex.Completable;

import javax.inject.Provider;

public final class LicenseCheckJob_MembersInjector implements MembersInjector<LicenseCheckJob> {
  private final Provider<Completable> licenseCheckProvider;

  private final Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider;

  public LicenseCheckJob_MembersInjector(
      Provider<Completable> licenseCheckProvider,
      Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider) {
    this.licenseCheckProvider = licenseCheckProvider;
    this.licenseCheckRequiredProvider = licenseCheckRequiredProvider;
  }

  public static MembersInjector<LicenseCheckJob> create(
      Provider<Completable> licenseCheckProvider,
      Provider<SharedPreference<Boolean>> licenseCheckRequiredProvider) {
    return new LicenseCheckJob_MembersInjector(licenseCheckProvider, licenseCheckRequiredProvider);
  }

  /**
   * Both values are resolved at injection time, unlike the Provider-typed fields of the upload
   * jobs; a job instance injected later gets fresh values from the providers.
   */
  @Override
  public void injectMembers(LicenseCheckJob instance) {
    injectLicenseCheck(instance, licenseCheckProvider.get());
    injectLicenseCheckRequired(instance, licenseCheckRequiredProvider.get());
  }

  public static void injectLicenseCheck(
      LicenseCheckJob instance, Completable licenseCheck) {
    instance.licenseCheck = licenseCheck;
  }

  public static void injectLicenseCheckRequired(
      LicenseCheckJob instance, SharedPreference<Boolean> licenseCheckRequired) {
    instance.licenseCheckRequired = licenseCheckRequired;
  }
}
