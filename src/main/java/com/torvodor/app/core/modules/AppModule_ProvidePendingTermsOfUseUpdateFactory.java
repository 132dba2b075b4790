/*
 * Hands Dagger the pending terms-of-use update as a nullable Integer by delegating to
 * AppModule.providePendingTermsOfUseUpdate. It pairs the current terms-of-use LicenseAgreement
 * with the Integer SharedPreference for the pending update, resolving both from their providers
 * inside get(). create() only wraps the constructor, and the static proxy calls the module method
 * directly with resolved values. The result is not null-checked on either path, matching the
 * @Nullable marks.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePendingTermsOfUseUpdateFactory implements Factory<Integer> {
    private final AppModule module;

    private final Provider<LicenseAgreement> currentTermsOfUseProvider;

    private final Provider<SharedPreference<Integer>> pendingTermsOfUseUpdateProvider;

    public AppModule_ProvidePendingTermsOfUseUpdateFactory(AppModule module,
                                                           Provider<LicenseAgreement> currentTermsOfUseProvider,
                                                           Provider<SharedPreference<Integer>> pendingTermsOfUseUpdateProvider) {  
        this.module = module;  
        this.currentTermsOfUseProvider = currentTermsOfUseProvider;  
        this.pendingTermsOfUseUpdateProvider = pendingTermsOfUseUpdateProvider;  
    }

    @Override
    @Nullable
    public Integer get() {  
        // Neither provider is touched until get() runs, and each call resolves them again; a null
        // module result is passed through unchanged.
        return module.providePendingTermsOfUseUpdate(currentTermsOfUseProvider.get(), pendingTermsOfUseUpdateProvider.get());
    }

    public static AppModule_ProvidePendingTermsOfUseUpdateFactory create(AppModule module,
                                                                         Provider<LicenseAgreement> currentTermsOfUseProvider,
                                                                         Provider<SharedPreference<Integer>> pendingTermsOfUseUpdateProvider) {  
        return new AppModule_ProvidePendingTermsOfUseUpdateFactory(module, currentTermsOfUseProvider, pendingTermsOfUseUpdateProvider);  
    }

    @Nullable
    public static Integer proxyProvidePendingTermsOfUseUpdate(AppModule instance,
                                                              LicenseAgreement currentTermsOfUse, SharedPreference<Integer> pendingTermsOfUseUpdate) {
        return instance.providePendingTermsOfUseUpdate(currentTermsOfUse, pendingTermsOfUseUpdate);
    }
}
