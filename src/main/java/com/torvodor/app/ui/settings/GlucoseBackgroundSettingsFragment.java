/*
 * Shows a glucose background tutorial whose layout depends on the injected glucose unit, and
 * records that the tutorial was acknowledged. Once the view exists, the fragment fixes its current
 * value at true. saveSetting then returns an Observable that writes true to the injected
 * preference on subscription, emits true and completes. injectWith fills preference and
 * unitOfMeasure, and onCreateView reads the unit.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class GlucoseBackgroundSettingsFragment extends BaseSettingFragment<Boolean> {

    @Qualifiers.GlucoseBackgroundColorTutorial
    @Inject
    SharedPreference<Boolean> preference;

    @Inject
    GlucoseUnit unitOfMeasure;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Any unit other than mg/dL, including a null unit left by a skipped injection, selects
        // the mmol layout.
        if(unitOfMeasure == GlucoseUnit.MG_PER_DECILITER) {
            return inflater.inflate(R.layout.fragment_glucose_background_mg_tutorial, container, false);
        }
        else{
            return inflater.inflate(R.layout.fragment_glucose_background_mmol_tutorial, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True is not null, so isValidValue accepts this value without the user choosing anything.
        setCurrentValue(true);
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // Nothing is written until something subscribes, and each subscription writes the
        // preference again.
        return Observable.create(this::saveSetting);
    }

    private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        preference.set(true);

        // Propagate this value to the caller
        emitter.onNext(true);

        emitter.onComplete();
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectGlucoseBackgroundSettingsFragment(this);
    }

    @Override
    protected void valueChanged(Boolean value) {

    }

    @Override
    protected boolean isValidValue(Boolean value) {
        // Only null is rejected, so false would also count as valid.
        return value != null;
    }

    @Override
    protected int getTopText() {
        return R.string.blank;
    }

    @Override
    protected int getTopTextForSetup() {
        return R.string.blank;
    }
}
