/*
 * onViewCreated binds the views, shows the country name and picks one unit to show. That unit is
 * the injected default if it is non-null, otherwise the stored preference if set, otherwise null
 * passed to GlucoseFormatter. saveSetting writes the default unit only while setup is incomplete,
 * and always emits true and then completes. isSet always reports true, so this screen never counts
 * as unfinished.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows the country and unit to the user, without allowing a selection
 * to be made on the unit.
 */
public class UnitOfMeasureFixedSettingFragment extends UserSetting.SettingFragment {
    @BindView(R.id.country)
    TextView countryView;
    @BindView(R.id.units)
    TextView unitView;

    /**
     * Null when no fixed unit applies; onViewCreated then shows the stored preference instead.
     */
    @Inject
    @Qualifiers.DefaultUnitOfMeasure
    @Nullable
    GlucoseUnit defaultUnitOfMeasure;

    @Inject
    @Qualifiers.CountryName
    String countryName;

    @Inject
    SharedPreference<GlucoseUnit> preference;

    /**
     * Held as a Provider so that saveSetting reads the setup state at save time rather than at
     * injection time.
     */
    @Inject
    @Qualifiers.SetupWizard
    Provider<Boolean> setupComplete;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectUnitOfMeasureFixedSettingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_one_unit_of_measurement, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setText calls, because countryView and unitView stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        countryView.setText(countryName);
        GlucoseUnit currentlySelected;
        if(defaultUnitOfMeasure == null) {
            currentlySelected = preference.isSet() ? preference.get() : null;
            unitView.setText(GlucoseFormatter.format(currentlySelected));
        } else {
            unitView.setText(GlucoseFormatter.format(defaultUnitOfMeasure));
        }
    }

    @Override
    public Observable<Boolean> saveSetting() {
        return Observable.create(subscriber -> {
            // After setup the stored unit is left alone; before it, the default is written even
            // when it is null.
            if (!setupComplete.get()) {
                preference.set(defaultUnitOfMeasure);
            }

            subscriber.onNext(true);
            subscriber.onComplete();
        });
    }

    @Override
    public Observable<Boolean> isSet() {
        return Observable.just(true);
    }

    @Override
    public @StringRes int getDoneButtonText() {
        return R.string.ok;
    }
}
