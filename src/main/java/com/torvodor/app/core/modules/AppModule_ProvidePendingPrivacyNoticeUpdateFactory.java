/*
 * Hands Dagger the pending privacy-notice update as a nullable Integer by delegating to
 * AppModule.providePendingPrivacyNoticeUpdate. The factory keeps the module and two providers: one
 * for the current privacy notice LicenseAgreement and one for the Integer SharedPreference that
 * holds the pending update. get() resolves both and passes them in, while the static proxy makes
 * the same call with values already in hand. No null check guards the result, so a null reaches
 * the caller as is.
 */
package com.torvodor.app.core.modules;

import android.support.annotation.Nullable;

import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePendingPrivacyNoticeUpdateFactory implements Factory<Integer> {
    private final AppModule module;

    private final Provider<LicenseAgreement> currentPrivacyNoticeProvider;

    private final Provider<SharedPreference<Integer>> pendingPrivacyNoticeUpdateProvider;

    public AppModule_ProvidePendingPrivacyNoticeUpdateFactory(AppModule module,
                                                              Provider<LicenseAgreement> currentPrivacyNoticeProvider,
                                                              Provider<SharedPreference<Integer>> pendingPrivacyNoticeUpdateProvider) {  
        this.module = module;  
        this.currentPrivacyNoticeProvider = currentPrivacyNoticeProvider;  
        this.pendingPrivacyNoticeUpdateProvider = pendingPrivacyNoticeUpdateProvider;  
    }

    @Override
    @Nullable
    public Integer get() {  
        // Both providers are called anew on every get(), so whether the same objects come back
        // depends on how those bindings are scoped.
        return module.providePendingPrivacyNoticeUpdate(currentPrivacyNoticeProvider.get(), pendingPrivacyNoticeUpdateProvider.get());
    }

    public static AppModule_ProvidePendingPrivacyNoticeUpdateFactory create(AppModule module,
                                                                            Provider<LicenseAgreement> currentPrivacyNoticeProvider,
                                                                            Provider<SharedPreference<Integer>> pendingPrivacyNoticeUpdateProvider) {  
        return new AppModule_ProvidePendingPrivacyNoticeUpdateFactory(module, currentPrivacyNoticeProvider, pendingPrivacyNoticeUpdateProvider);  
    }

    @Nullable
    public static Integer proxyProvidePendingPrivacyNoticeUpdate(AppModule instance,
                                                                 LicenseAgreement currentPrivacyNotice, SharedPreference<Integer> pendingPrivacyNoticeUpdate) {
        return instance.providePendingPrivacyNoticeUpdate(currentPrivacyNotice, pendingPrivacyNoticeUpdate);
    }
}
