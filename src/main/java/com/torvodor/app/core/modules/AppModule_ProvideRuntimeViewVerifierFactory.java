/*
 * Supplies a RuntimeViewVerifier from AppModule.provideRuntimeViewVerifier, which takes no
 * dependencies, through get() on a factory instance or through the static proxy.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.util.vrc.RuntimeViewVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRuntimeViewVerifierFactory implements Factory<RuntimeViewVerifier> {
    private final AppModule module;

    public AppModule_ProvideRuntimeViewVerifierFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public RuntimeViewVerifier get() {  
        // Every get() calls the module again, and the returned verifier must be non-null or
        // checkNotNull throws with this message.
        return Preconditions.checkNotNull(module.provideRuntimeViewVerifier(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideRuntimeViewVerifierFactory create(AppModule module) {  
        return new AppModule_ProvideRuntimeViewVerifierFactory(module);  
    }

    public static RuntimeViewVerifier proxyProvideRuntimeViewVerifier(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideRuntimeViewVerifier(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
