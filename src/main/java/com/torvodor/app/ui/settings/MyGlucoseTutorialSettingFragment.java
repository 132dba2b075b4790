/*
 * Shows the my-glucose tutorial screen. It picks a graphic by glucose unit, colours every
 * bracketed run of the explanation text, and records acknowledgement by writing true to the
 * injected preference. After onViewCreated fixes the current value at true, saveSetting returns an
 * Observable that writes the preference and emits true on subscription. The static colouring
 * helpers use no fragment state: the public one runs the private scanner twice, first for ASCII
 * parentheses and then for fullwidth ones.
 */
package com.torvodor.app.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

public class MyGlucoseTutorialSettingFragment extends BaseSettingFragment<Boolean> {

    @Qualifiers.SeenMyGlucoseTutorial
    @Inject
    SharedPreference<Boolean> preference;

    @Inject
    GlucoseUnit uomSetting;

    @BindView(R.id.resultScreenImage)
    ImageView resultScreenImage;
    @BindView(R.id.resultScreenExplanations)
    TextView resultScreenExplanations;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectMyGlucoseTutorialSettingFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_my_glucose_tutorial, container, false);
    }

    /**
     * Scans from left to right. It finds the next opening char at or after index, then the first
     * closing char after it, and colours both brackets and everything between them. For "a (b) c
     * (d)" the spans cover 2..5 and 8..11, end exclusive. Nesting is not tracked: in "(a (b) c)"
     * only "(a (b)" is coloured, and the final ")" stays plain.
     */
    private static SpannableString makeParenthesesWithColor(SpannableString sp, int color, int openChar, int closeChar) {
        String str = sp.toString();
        int index = 0;
        // SpannableString copies the spans of its source, so the colour added by the first pass
        // survives the second.
        SpannableString newSpannable = new SpannableString(sp);
        while (true) {
            index = str.indexOf(openChar, index);
            // No further opening char ends the scan.
            if (index < 0) {
                break;
            }
            int close = str.indexOf(closeChar, index);
            // An opening char with no later closing char ends the scan and leaves the rest
            // uncoloured.
            if (close < 0) {
                break;
            }
            // The end is close + 1 because span ends are exclusive, which puts the closing bracket
            // inside the coloured range.
            newSpannable.setSpan(new ForegroundColorSpan(color), index, close + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Resuming after the close guarantees progress and stops the same opening char from
            // being found again.
            index = close + 1;
        }
        return newSpannable;
    }

    public static SpannableString makeParenthesesWithColor(String text, int color) {
        SpannableString sp = new SpannableString(text);

        // Regular parentheses
        sp = makeParenthesesWithColor(sp, color, '(', ')');

        // Fullwidth parentheses
        return makeParenthesesWithColor(sp, color, '\uFF08', '\uFF09');
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCurrentValue(true);

        // Any other unit, including null, gets the mmol graphic.
        if (uomSetting == GlucoseUnit.MG_PER_DECILITER) {
            resultScreenImage.setImageResource(R.drawable.my_glucose_graphic_mg);
        } else {
            resultScreenImage.setImageResource(R.drawable.my_glucose_graphic_mmol);
        }

        // toString drops any styling the layout text already had, so only the bracket colouring
        // added below remains.
        String text = resultScreenExplanations.getText().toString();

        // A null theme resolves the colour resource without theme attributes.
        int color = ResourcesCompat.getColor(getResources(), R.color.blue, null);
        resultScreenExplanations.setText(makeParenthesesWithColor(text, color));
    }

    @Override
    public Observable<Boolean> saveSetting() {
        // The Observable is cold: nothing is written until subscription, and each subscription
        // writes again.
        return Observable.create(this::saveSetting);
    }

    private void saveSetting(ObservableEmitter<? super Boolean> emitter) {
        preference.set(true);

        // Propagate this value to the caller
        emitter.onNext(true);

        emitter.onComplete();
    }

    @Override
    protected void valueChanged(Boolean value) {

    }

    @Override
    protected boolean isValidValue(Boolean value) {
        // Only null is rejected, so false would also pass.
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
