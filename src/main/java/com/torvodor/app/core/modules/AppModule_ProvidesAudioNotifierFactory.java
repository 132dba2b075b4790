/*
 * Assembles the AudioNotifier by passing four inputs to AppModule.providesAudioNotifier: the
 * Application, a SoundPool, a Boolean about OS vibration on tag detection in vibration ringer
 * mode, and the ScanSound setting. get() resolves the first three providers at call time but hands
 * over the ScanSound provider itself, so the module can read that setting whenever it chooses
 * rather than once. The static proxy mirrors this split, taking resolved values for the first
 * three inputs and a Provider for the last.
 */
package com.torvodor.app.core.modules;

import android.app.Application;
import android.media.SoundPool;

import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.ScanSound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAudioNotifierFactory implements Factory<AudioNotifier> {
    private final AppModule module;

    private final Provider<Application> contextProvider;

    private final Provider<SoundPool> soundPoolProvider;

    private final Provider<Boolean> osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider;

    /**
     * This provider is passed through unresolved, unlike the other three dependencies, so no
     * ScanSound is resolved while this factory builds the notifier.
     */
    private final Provider<ScanSound> scanSoundSettingProvider;

    public AppModule_ProvidesAudioNotifierFactory(AppModule module,
                                                  Provider<Application> contextProvider, Provider<SoundPool> soundPoolProvider,
                                                  Provider<Boolean> osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider,
                                                  Provider<ScanSound> scanSoundSettingProvider) {  
        this.module = module;  
        this.contextProvider = contextProvider;  
        this.soundPoolProvider = soundPoolProvider;  
        this.osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider = osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider;  
        this.scanSoundSettingProvider = scanSoundSettingProvider;  
    }

    @Override
    public AudioNotifier get() {  
        // Java evaluates the arguments left to right, so the context is resolved first, then the
        // SoundPool, then the Boolean; the assembled notifier must be non-null or checkNotNull
        // throws with this message.
        return Preconditions.checkNotNull(module.providesAudioNotifier(contextProvider.get(), soundPoolProvider.get(), osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider.get(), scanSoundSettingProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvidesAudioNotifierFactory create(AppModule module,
                                                                Provider<Application> contextProvider, Provider<SoundPool> soundPoolProvider,
                                                                Provider<Boolean> osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider,
                                                                Provider<ScanSound> scanSoundSettingProvider) {  
        return new AppModule_ProvidesAudioNotifierFactory(module, contextProvider, soundPoolProvider, osVibratesWhenTagDetectedWhileInVibrationRingerModeProvider, scanSoundSettingProvider);  
    }

    public static AudioNotifier proxyProvidesAudioNotifier(AppModule instance, Application context,
                                                           SoundPool soundPool, boolean osVibratesWhenTagDetectedWhileInVibrationRingerMode,
                                                           Provider<ScanSound> scanSoundSetting) {
        return Preconditions.checkNotNull(instance.providesAudioNotifier(context, soundPool, osVibratesWhenTagDetectedWhileInVibrationRingerMode, scanSoundSetting), "Cannot return null from a non-@Nullable @Provides method");
    }
}
