/*
 * Supplies an RxJava Observable of ReminderEntity from AppModule.provideScheduledReminders, which
 * takes no arguments, so the module is the factory's only state.
 */
package com.torvodor.app.core.modules;

import com.torvodor.app.database.ReminderEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class AppModule_ProvideScheduledRemindersFactory implements Factory<Observable<ReminderEntity>> {
    private final AppModule module;

    public AppModule_ProvideScheduledRemindersFactory(AppModule module) {  
        this.module = module;  
    }

    @Override
    public Observable<ReminderEntity> get() {  
        // Each get() asks the module again, and whether that yields one shared Observable or a new
        // one is up to the module; a null result is turned into a NullPointerException here.
        return Preconditions.checkNotNull(module.provideScheduledReminders(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideScheduledRemindersFactory create(AppModule module) {  
        return new AppModule_ProvideScheduledRemindersFactory(module);  
    }

    public static Observable<ReminderEntity> proxyProvideScheduledReminders(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideScheduledReminders(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
