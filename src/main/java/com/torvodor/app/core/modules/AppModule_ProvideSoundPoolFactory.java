/*
 * Supplies the SoundPool by handing the Application from its provider to
 * AppModule.provideSoundPool, via get() or via the static proxy that takes the Application
 * directly.
 */
package com.torvodor.app.core.modules;

import android.app.Application;
import android.media.SoundPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSoundPoolFactory implements Factory<SoundPool> {
    private final AppModule module;

    private final Provider<Application> contextProvider;

    public AppModule_ProvideSoundPoolFactory(AppModule module, Provider<Application> contextProvider) {  
        this.module = module;  
        this.contextProvider = contextProvider;  
    }

    @Override
    public SoundPool get() {  
        // The Application is resolved on every get(), and the module's SoundPool is then checked
        // for null, so callers never get a null pool; a null raises a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideSoundPool(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideSoundPoolFactory create(AppModule module, Provider<Application> contextProvider) {  
        return new AppModule_ProvideSoundPoolFactory(module, contextProvider);  
    }

    public static SoundPool proxyProvideSoundPool(AppModule instance, Application context) {
        return Preconditions.checkNotNull(instance.provideSoundPool(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
