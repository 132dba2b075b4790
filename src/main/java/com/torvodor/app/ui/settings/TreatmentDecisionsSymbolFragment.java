/*
 * Shows the treatment-decisions symbol tutorial, picking its illustration from the injected
 * glucose unit, and on save writes true into the qualified Boolean preference. Three pieces of
 * wiring must be in place before use. Injection through AppComponent must set preference and
 * uomSetting. TreatmentDecisionsSymbolFragment_ViewBinding must bind img_measurment. onViewCreated
 * both seeds true and selects the image.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class TreatmentDecisionsSymbolFragment extends BaseSettingFragment<Boolean> {
    @Inject
    @Qualifiers.TreatmentDecisionsSymbol
    SharedPreference<Boolean> preference;

    /**
     * Read once in onViewCreated. A later change of unit does not swap the image until the view is
     * created again.
     */
    @Inject
    GlucoseUnit uomSetting;

    /**
     * Assigned by TreatmentDecisionsSymbolFragment_ViewBinding, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.img_measurment)
    ImageView img_measurment;

    public TreatmentDecisionsSymbolFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treatment_decisions_symbol_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True is the only value this screen produces. It passes isValidValue, which rejects only
        // null.
        setCurrentValue(true);
        // Only MG_PER_DECILITER selects the mg/dL graphic. Any other unit, including a null
        // uomSetting, falls through to the mmol graphic. If img_measurment has not been bound yet,
        // setImageResource throws NullPointerException.
        if (uomSetting == GlucoseUnit.MG_PER_DECILITER)
            img_measurment.setImageResource(R.drawable.treatment_decisions_graphic_mgdl);
        else
            img_measurment.setImageResource(R.drawable.treatment_decisions_graphic_mmol);
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // The write is delayed until subscription, and each subscription repeats it.
        return Observable.create(this::saveSetting);
    }

    private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        // Stores true whatever the base class holds. The write is issued before onNext.
        preference.set(true);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    protected boolean isValidValue(Boolean newValue) {
        // Only null is rejected.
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
        appComponent.injectTreatmentDecisionsSymbolFragment(this);
    }
}
