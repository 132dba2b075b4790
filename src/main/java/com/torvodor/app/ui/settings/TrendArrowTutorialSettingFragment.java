/*
 * Shows the trend arrow tutorial layout and, on save, writes true into the Boolean preference
 * under the SeenTrendArrowTutorial qualifier. onViewCreated seeds the base class with true.
 * saveSetting wraps the write in an Observable that emits true and completes. Injection through
 * AppComponent.injectTrendArrowTutorialSettingFragment must fill preference before anything
 * subscribes to saveSetting.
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

public class TrendArrowTutorialSettingFragment extends BaseSettingFragment<Boolean> {
    @Inject
    @Qualifiers.SeenTrendArrowTutorial
    SharedPreference<Boolean> preference;

    public TrendArrowTutorialSettingFragment() {
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectTrendArrowTutorialSettingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trend_arrow_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True is the only value this screen produces. It passes isValidValue, which rejects only
        // null.
        setCurrentValue(true);
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // Observable.create delays the write until subscription; every new subscriber triggers
        // another write.
        return Observable.create(this::saveSetting);
    }

    private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        // Writes true whatever the base class holds, and issues the write before notifying
        // subscribers.
        preference.set(true);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    protected int getTopText() {
        // The same trendExplanationTopText is returned both here and during setup, so the text
        // does not change between the two flows.
        return R.string.trendExplanationTopText;
    }

    @Override
    protected int getTopTextForSetup() {
        return R.string.trendExplanationTopText;
    }

    @Override
    protected boolean isValidValue(Boolean newValue) {
        return newValue != null;
    }

    @Override
    protected void valueChanged(Boolean newValue) {
    }
}
