/*
 * Ties an enum-valued setting to a radio group by giving each radio button, as its view id, the
 * serialized int of the enum constant it stands for, so a checked id can be turned straight back
 * into a value by the deserializer. Checking a button calls setCurrentValue, which updates the set
 * flag and then calls valueChanged, which re-checks the group only when the ids differ. Subclasses
 * must call setViewId for every button before setPreference, and setPreference before saveSetting
 * runs, since saving writes through the stored preference.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.SerializableEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public abstract class BaseEnumSettingFragment<T extends Enum<T> & SerializableEnum>
        extends BaseSettingFragment<T> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    SharedPreference<T> preference;

    /**
     * Maps a checked radio button id back to its enum constant in onCheckedChanged.
     */
    private final SerializableEnum.Deserializer<T> deserializer;

    protected BaseEnumSettingFragment(SerializableEnum.Deserializer<T> deserializer) {
        this.deserializer = deserializer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        radioGroup.setOnCheckedChangeListener(this);
    }

    protected void setPreference(SharedPreference<T> preference) {
        this.preference = preference;
        if (preference.isSet()) {
            setCurrentValue(preference.get());
        } else {
            // With nothing stored, null clears the radio group (valueChanged turns it into -1) and
            // makes isSet emit false.
            setCurrentValue(null);
        }
    }

    protected void setViewId(@IdRes int id, T radioButtonValue) {
        // After this, the button no longer answers to its layout id, so each layout id can be
        // remapped only once.
        radioGroup.findViewById(id).setId(radioButtonValue.getSerializedValue());
    }

    @Override
    protected void valueChanged(@Nullable T newValue) {
        // -1 is the RadioGroup id for no selection, so check(-1) clears every button.
        final int selectedRadioButtonId = newValue == null ? -1 : newValue.getSerializedValue();
        // check fires onCheckedChanged, which loops back here through setCurrentValue; the loop
        // stops on the second pass, when the ids match.
        if (radioGroup.getCheckedRadioButtonId() != selectedRadioButtonId) {
            radioGroup.check(selectedRadioButtonId);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setCurrentValue(deserializer.deserializeValue(checkedId));
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // The preference is written only when a caller subscribes.
        return Observable.create(this::saveSetting);
    }

    protected void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        preference.set(getCurrentValue());
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    protected boolean isValidValue(@Nullable T value) {
        return value != null;
    }
}
