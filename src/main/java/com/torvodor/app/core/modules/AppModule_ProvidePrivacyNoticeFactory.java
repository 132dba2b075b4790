/*
 * Supplies the privacy notice LicenseAgreement from AppModule.providePrivacyNotice, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePrivacyNoticeFactory implements Factory<LicenseAgreement> {
    private final AppModule module;

    public AppModule_ProvidePrivacyNoticeFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public LicenseAgreement get() {  
        // A null from the module fails here with a NullPointerException carrying this message
        // instead of reaching injection sites.
        return Preconditions.checkNotNull(module.providePrivacyNotice(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvidePrivacyNoticeFactory create(AppModule module) {  
        return new AppModule_ProvidePrivacyNoticeFactory(module);  
    }

    public static LicenseAgreement proxyProvidePrivacyNotice(AppModule instance) {
        return Preconditions.checkNotNull(instance.providePrivacyNotice(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
