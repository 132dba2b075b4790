/*
 * Supplies the phone language String by passing the Application from its provider to
 * AppModule.providePhoneLanguage, either through get() or through the static proxy.
 */
package com.torvodor.app.core.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePhoneLanguageFactory implements Factory<String> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppModule_ProvidePhoneLanguageFactory(AppModule module, Provider<Application> applicationProvider) {  
        this.module = module;  
        this.applicationProvider = applicationProvider;  
    }

    @Override
    public String get() {  
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so consumers of this binding never receive null; the Application is
        // fetched from its provider on each call.
        return Preconditions.checkNotNull(module.providePhoneLanguage(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvidePhoneLanguageFactory create(AppModule module, Provider<Application> applicationProvider) {  
        return new AppModule_ProvidePhoneLanguageFactory(module, applicationProvider);  
    }

    public static String proxyProvidePhoneLanguage(AppModule instance, Application application) {
        return Preconditions.checkNotNull(instance.providePhoneLanguage(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
