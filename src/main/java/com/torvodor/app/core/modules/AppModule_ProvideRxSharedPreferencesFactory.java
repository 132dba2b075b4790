/*
 * Builds the RxSharedPreferences binding by passing the SharedPreferences from its provider to
 * AppModule.provideRxSharedPreferences. create() pairs the module with that provider, and get()
 * resolves the preferences and then calls the module. The static proxy does the same when the
 * SharedPreferences is already resolved.
 */
package com.torvodor.app.core.modules;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
    private final AppModule module;

    /**
     * This provider is resolved only inside get(), so the SharedPreferences binding is not looked
     * up when the factory is constructed.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public AppModule_ProvideRxSharedPreferencesFactory(AppModule module,
                                                       Provider<SharedPreferences> preferencesProvider) {  
        this.module = module;  
        this.preferencesProvider = preferencesProvider;  
    }

    @Override
    public RxSharedPreferences get() {  
        // A null from the module is rejected with a NullPointerException carrying this message, so
        // callers always get a usable wrapper.
        return Preconditions.checkNotNull(module.provideRxSharedPreferences(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideRxSharedPreferencesFactory create(AppModule module,
                                                                     Provider<SharedPreferences> preferencesProvider) {  
        return new AppModule_ProvideRxSharedPreferencesFactory(module, preferencesProvider);  
    }

    public static RxSharedPreferences proxyProvideRxSharedPreferences(AppModule instance,
                                                                      SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideRxSharedPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
