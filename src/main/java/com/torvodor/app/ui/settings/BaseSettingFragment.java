/*
 * Holds the value a setting screen is editing and publishes whether it is valid through a subject
 * that starts at false, so each new subscriber to isSet gets the latest state at once.
 * setCurrentValue stores the value first, then emits its validity, then calls valueChanged, so
 * subclass code sees the new value through getCurrentValue. On view creation it binds views and
 * picks the setup or normal heading from the isSetup argument.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseSettingFragment<T> extends UserSetting.SettingFragment {

    @BindView(R.id.topText)
    TextView topText;

    private T currentValue;

    private final BehaviorSubject<Boolean> isSet = BehaviorSubject.createDefault(false);

    protected void setCurrentValue(T value) {
        currentValue = value;
        isSet.onNext(isValidValue(value));
        valueChanged(value);

    }

    protected T getCurrentValue() {
        return currentValue;
    }

    protected abstract boolean isValidValue(T value);

    protected abstract void valueChanged(T newValue);

    @Override
    public Observable<Boolean> isSet() {
        // hide() stops callers from pushing their own values into the subject.
        return isSet.hide();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // An arguments bundle must be present; a missing isSetup key counts as false.
        boolean isSetup = getArguments().getBoolean("isSetup", false);
        topText.setText(isSetup ? getTopTextForSetup() : getTopText());
    }

    @StringRes
    protected abstract int getTopText();

    @StringRes
    protected abstract int getTopTextForSetup();
}
