package com.torvodor.app.prefs;

import android.support.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A wrapper around shared preferences. Correct default values are taken care of.
 */
public interface SharedPreference<T> {


    /**
     * Returns <code>true</code> if the preference has a user defined value set.
     * @return <code>true</code> if an explicit value is set for the preference.
     */
    boolean isSet();

    /**
     * Deletes the preferences and reset to its default value.
     */
    void delete();

    /**
     * Get the preference value
     * @return The preference value. For an unset preference the default value is returned.
     */
    @Nullable
    T get();

    /**
     * Sets the preference value.
     * @param value The preference value to set.
     */
    void set(@Nullable T value);

    /**
     * Exposes the preference as an RxJava stream, so callers can react to its value instead of
     * polling get().
     */
    Observable<T> asObservable();

    /**
     * A Consumer for using the preference as the sink of an RxJava subscribe call.
     */
    Consumer<? super T> asConsumer();
}
