/*
 * Supplies an RxJava Consumer of ReminderEntity from AppModule.provideReminderScheduledAction; the
 * factory keeps only the module and calls it on each get() or through the static proxy.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.database.ReminderEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;

public final class AppModule_ProvideReminderScheduledActionFactory implements Factory<Consumer<ReminderEntity>> {
    private final AppModule module;

    public AppModule_ProvideReminderScheduledActionFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public Consumer<ReminderEntity> get() {  
        // The Consumer is returned only after a non-null check, so a null from the module surfaces
        // here as a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideReminderScheduledAction(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideReminderScheduledActionFactory create(AppModule module) {  
        return new AppModule_ProvideReminderScheduledActionFactory(module);  
    }

    public static Consumer<ReminderEntity> proxyProvideReminderScheduledAction(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideReminderScheduledAction(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
