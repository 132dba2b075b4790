/*
 * Plays a vibration and, where allowed, a short sound for scan start, success and error. The
 * constructor loads the success and error sounds into the given SoundPool once, and the notify
 * methods later play them by the IDs it returned. Each call reads the ScanSound setting again and
 * checks the current ringer mode. The start notification only vibrates, and skips that when the OS
 * has already vibrated. Success and error always vibrate, and add the sound only when the setting
 * is not VIBE_ONLY and the ringer mode is normal.
 */
package com.torvodor.app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.annotation.NonNull;

import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.types.AudioNotifier;
import com.torvodor.app.types.ScanSound;

import javax.inject.Provider;

/**
 * A notifier that attempts to provide a consistent vibration pattern depending on whether our success
 * or error sound can be played.
 *
 */
public class ConsistentVibrationAudioNotifier implements AudioNotifier {

    private final Context applicationContext;
    /**
     * Supplied by the caller; only counts when the device is also in vibrate ringer mode.
     */
    private final boolean osVibratesWhenTagDetectedWhileInVibrationRingerMode;
    /**
     * Read through the provider on every notification, so a changed setting applies without
     * rebuilding the notifier.
     */
    private final Provider<ScanSound> scanSoundSetting;

    private final SoundPool soundPool;
    private final int soundSuccess;
    private final int soundError;


    public ConsistentVibrationAudioNotifier(Context applicationContext, SoundPool soundPool,
                                            boolean osVibratesWhenTagDetectedWhileInVibrationRingerMode,
                                            Provider<ScanSound> scanSoundSetting) {
        this.applicationContext = applicationContext;
        this.osVibratesWhenTagDetectedWhileInVibrationRingerMode = osVibratesWhenTagDetectedWhileInVibrationRingerMode;
        this.scanSoundSetting = scanSoundSetting;

        this.soundPool = soundPool;
        // The returned IDs are what soundPool.play needs later.
        this.soundSuccess = soundPool.load(applicationContext, R.raw.success, 1);
        this.soundError = soundPool.load(applicationContext, R.raw.error, 1);
    }

    @Override
    public void notifyStarted() {
        // With VIBE_ONLY the start always vibrates. Otherwise it vibrates unless the ringer is in
        // vibrate mode and the OS is flagged to vibrate there, which avoids a second vibration.
        if(scanSoundSetting.get() == ScanSound.VIBE_ONLY || !osAlreadyVibratedAfterTagDetected()) {
            playVibeNotification(applicationContext, AppConstants.VIBRATION_STARTED);
        }
    }

    @Override
    public void notifySuccess() {
        playAudioVibeNotification(applicationContext, soundSuccess, AppConstants.VIBRATION_SUCCESS);
    }

    @Override
    public void notifyError() {
        playAudioVibeNotification(applicationContext, soundError, AppConstants.VIBRATION_ERROR);
    }

    /**
     * Checks whether the OS has already vibrated on tag detection, i.e. the device is in
     * vibration ringer mode and the OS is known to vibrate in that case.
     */
    private boolean osAlreadyVibratedAfterTagDetected() {
        // Both conditions must hold: being in vibrate mode alone, with the flag false, returns
        // false.
        return (((AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_VIBRATE
                && osVibratesWhenTagDetectedWhileInVibrationRingerMode);
    }

    private void playAudioVibeNotification(@NonNull Context context, int soundId, long[] vibrationPattern) {
        // The vibration comes first and does not depend on the setting or the ringer mode.
        playVibeNotification(context, vibrationPattern);

        if(scanSoundSetting.get() == ScanSound.VIBE_ONLY) {
            return;
        }
        AudioManager audioManager = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE));
        // Silent and vibrate ringer modes suppress the sound, but the vibration above has already
        // played.
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // Fixed low volume on both channels, played once at normal speed.
            soundPool.play(soundId, /*leftVol=*/0.1f, /*rightVol=*/0.1f, /*priority=*/0, /*loop=*/0, /*rate=*/1f);
        }
    }

    /**
     * A repeat index of -1 plays the pattern once without looping.
     */
    private void playVibeNotification(@NonNull Context context, long[] vibrationPattern) {
        ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrationPattern, -1);
    }

}
