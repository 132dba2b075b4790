/*
 * Shows the treatment-decisions sensor tutorial layout and, on save, writes true into the
 * qualified Boolean preference. onViewCreated seeds the base class's current value with true.
 * saveSetting wraps the write in an Observable that emits true and completes.
 * AppComponent.injectTreatmentDecisionsSensorFragment must fill preference before any subscription
 * to saveSetting, or the write has no target.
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class TreatmentDecisionsSensorFragment extends BaseSettingFragment<Boolean> {
    @Inject
    @Qualifiers.TreatmentDecisionsSensor
    SharedPreference<Boolean> preference;

    public TreatmentDecisionsSensorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treatment_decisions_sensor_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True is the only value this screen ever produces. isValidValue accepts any non-null
        // value, so this seed passes it.
        setCurrentValue(true);
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // Observable.create delays the write until something subscribes. Nothing is stored without
        // a subscriber, and every new subscription writes again.
        return Observable.create(this::saveSetting);
    }

    private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        // Stores true whatever the base class currently holds. The write is issued before onNext,
        // so subscribers are notified only after it has been requested.
        preference.set(true);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    protected boolean isValidValue(Boolean newValue) {
        // Only null is rejected; true and false both count as valid.
        return newValue != null;
    }

    @Override
    protected void valueChanged(Boolean newValue) {
    }

    @Override
    protected int getTopText() {
        return R.string.blank;
    }

    protected int getTopTextForSetup() {
        return R.string.blank;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectTreatmentDecisionsSensorFragment(this);
    }
}
