/*
 * Supplies TimeOsFunctions from AppModule.provideTimeOsFunctions, either through get() on a
 * factory built by create() or through the static proxy.
 */
package com.torvodor.app.core.modules;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeOsFunctionsFactory implements Factory<TimeOsFunctions> {
    private final AppModule module;

    public AppModule_ProvideTimeOsFunctionsFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public TimeOsFunctions get() {  
        // No arguments are resolved here; the module's result is returned only if non-null, and
        // otherwise a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(module.provideTimeOsFunctions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideTimeOsFunctionsFactory create(AppModule module) {  
        return new AppModule_ProvideTimeOsFunctionsFactory(module);  
    }

    public static TimeOsFunctions proxyProvideTimeOsFunctions(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideTimeOsFunctions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
