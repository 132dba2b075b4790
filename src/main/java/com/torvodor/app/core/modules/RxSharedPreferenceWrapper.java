package com.torvodor.app.core.modules;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.f2prateek.rx.preferences2.Preference;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.ScanSound;
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.types.TextToSpeechEnable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Adapts an rx-preferences Preference to SharedPreference. Every call goes straight to the wrapped
 * Preference.
 */
public class RxSharedPreferenceWrapper<T> implements SharedPreference<T> {
  private final Preference<T> implementation;

  public RxSharedPreferenceWrapper(Preference<T> implementation) {
    this.implementation = implementation;
  }

  @Nullable
  @Override
  public T get() {
    return implementation.get();
  }

  /**
   * A null value deletes the stored value rather than being passed to the wrapped set().
   */
  @Override
  public void set(@Nullable T t) {
    if (t != null) {
    	implementation.set(t);
    } else {
    	implementation.delete();
    }
  }

  @Override
  public void delete() {
  	implementation.delete();
  }

  @Override
  public boolean isSet() {
    return implementation.isSet();
  }

  @Override
  public Observable<T> asObservable() {
    return implementation.asObservable();
  }

  @Override
  public Consumer<? super T> asConsumer() {
    return implementation.asConsumer();
  }

  /**
   * Rewrites five int preferences as String values under new keys, dropping the old keys. Nothing
   * is saved until the single apply() at the end, which writes asynchronously. Any exception other
   * than ClassCastException escapes before apply() and discards every pending change. Running it
   * again is harmless: migrated keys are gone, so their blocks do nothing.
   */
  public static void performRx2Migration(SharedPreferences preferences) {
    final SharedPreferences.Editor editor = preferences.edit();

    // Migrate each legacy preference from its int value to the equivalent String-value

    // pref_last_dismissed_notification -> SensorNotificationType
    try {
      // Integer.MAX_VALUE marks a missing key. A stored value equal to it is treated the same way
      // and stays under the old key.
      final Integer oldValue = preferences.getInt("pref_last_dismissed_notification", Integer.MAX_VALUE);
      // One side is a primitive int, so the Integer unboxes and the values are compared. With two
      // Integer operands, identity would be compared instead.
      if (oldValue != Integer.MAX_VALUE) {
        final String newValue = SensorNotificationType.deserializeValue(oldValue).getSerializedStringValue();
        // The new key is written and the old one removed in the same editor, so both changes land
        // together at apply().
        editor.putString("pref_last_dismissed_notification_v2", newValue);
        editor.remove("pref_last_dismissed_notification");
      }
    } catch (ClassCastException badValue) {
      // Something wrote a different type into what should have been an int - we'll just forget it
      editor.remove("pref_last_dismissed_notification");
    }

    // KEY_GLUCOSE_UNITS -> GlucoseUnit
    try {
      final Integer oldValue = preferences.getInt("KEY_GLUCOSE_UNITS", Integer.MAX_VALUE);
      if (oldValue != Integer.MAX_VALUE) {
        final String newValue = GlucoseUnit.deserializeValue(oldValue).getSerializedStringValue();
        editor.putString("KEY_GLUCOSE_UNITS_V2", newValue);
        editor.remove("KEY_GLUCOSE_UNITS");
      }
    } catch (ClassCastException badValue) {
      // Something wrote a different type into what should have been an int - we'll just forget it
      editor.remove("KEY_GLUCOSE_UNITS");
    }

    // KEY_CARB_UNITS -> CarbohydrateUnit
    try {
      final Integer oldValue = preferences.getInt("KEY_CARB_UNITS", Integer.MAX_VALUE);
      if (oldValue != Integer.MAX_VALUE) {
        final String newValue = CarbohydrateUnit.deserializeValue(oldValue).getSerializedStringValue();
        editor.putString("KEY_CARB_UNITS_V2", newValue);
        editor.remove("KEY_CARB_UNITS");
      }
    } catch (ClassCastException badValue) {
      // Something wrote a different type into what should have been an int - we'll just forget it
      editor.remove("KEY_CARB_UNITS");
    }

    // KEY_SCAN_SOUND -> ScanSound
    try {
      final Integer oldValue = preferences.getInt("KEY_SCAN_SOUND", Integer.MAX_VALUE);
      if (oldValue != Integer.MAX_VALUE) {
        final String newValue = ScanSound.deserializeValue(oldValue).getSerializedStringValue();
        editor.putString("KEY_SCAN_SOUND_V2", newValue);
        editor.remove("KEY_SCAN_SOUND");
      }
    } catch (ClassCastException badValue) {
      // Something wrote a different type into what should have been an int - we'll just forget it
      editor.remove("KEY_SCAN_SOUND");
    }

    // KEY_TEXT_TO_SPEECH -> TextToSpeechEnable
    try {
      final Integer oldValue = preferences.getInt("KEY_TEXT_TO_SPEECH", Integer.MAX_VALUE);
      if (oldValue != Integer.MAX_VALUE) {
        final String newValue = TextToSpeechEnable.deserializeValue(oldValue).getSerializedStringValue();
        editor.putString("KEY_TEXT_TO_SPEECH_V2", newValue);
        editor.remove("KEY_TEXT_TO_SPEECH");
      }
    } catch (ClassCastException badValue) {
      // Something wrote a different type into what should have been an int - we'll just forget it
      editor.remove("KEY_TEXT_TO_SPEECH");
    }

    // Persist changes back to storage. Old preferences get erased here and the
    // corresponding new ones get filled in.
    editor.apply();
  }
}
