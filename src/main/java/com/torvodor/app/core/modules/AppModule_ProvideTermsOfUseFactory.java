/*
 * Supplies the terms-of-use LicenseAgreement from AppModule.provideTermsOfUse; the factory holds
 * only the module because the method needs no dependencies.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.types.LicenseAgreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTermsOfUseFactory implements Factory<LicenseAgreement> {
    private final AppModule module;

    public AppModule_ProvideTermsOfUseFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public LicenseAgreement get() {  
        // The module is asked on every get(), and checkNotNull turns a null result into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTermsOfUse(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideTermsOfUseFactory create(AppModule module) {  
        return new AppModule_ProvideTermsOfUseFactory(module);  
    }

    public static LicenseAgreement proxyProvideTermsOfUse(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideTermsOfUse(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
