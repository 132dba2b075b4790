/*
 * Speaks a glucose reading aloud once the TextToSpeech engine finishes initialising. The
 * constructor stores Resources before creating the engine, because the init callback reads it
 * through speakResult. The spoken text combines a trend-specific format string, a formatted value
 * and a unit word, and out-of-range values become fixed low or high phrases. Callers must call
 * shutdown to release the engine.
 */
package com.torvodor.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.support.annotation.StringRes;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ResultScreenSpeaker {

    private final TextToSpeech textToSpeech;
    private final Resources resources;

    public ResultScreenSpeaker(Context context, final RealTimeGlucose<DateTime> result, final GlucoseUnit pref) {
        resources = context.getResources();

        // Initialisation is asynchronous: nothing is spoken until the listener receives SUCCESS,
        // and on failure only an error is logged.
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                speakResult(result, pref);
            } else {
                Timber.e("Error initializing text-to-speech: %d", status);
            }
        });
    }

    private void speakResult(RealTimeGlucose<DateTime> result, GlucoseUnit pref) {
        String textToRead = getTextToRead(result.getGlucoseValue(), pref, result.getTrendArrow());

        // QUEUE_ADD keeps the reading, the 200 ms pause and the warning in sequence, so later
        // calls do not interrupt the first.
        textToSpeech.speak(textToRead, TextToSpeech.QUEUE_ADD, null);

        if (!result.isActionable()) {
            textToSpeech.playSilence(200, TextToSpeech.QUEUE_ADD, null);
            textToSpeech.speak(resources.getString(R.string.checkBloodGlucoseMessage), TextToSpeech.QUEUE_ADD, null);
        }
    }

    private String getTextToRead(double value, GlucoseUnit pref, TrendArrow trendArrow) {
        // Only values strictly below SENSOR_MIN or above SENSOR_MAX skip formatting; values equal
        // to either bound are spoken as numbers.
        if (value < AppConstants.Glucose.SENSOR_MIN) {
            return resources.getString(R.string.spokenLo);
        } else if (value > AppConstants.Glucose.SENSOR_MAX) {
            return resources.getString(R.string.spokenHi);
        } else {
            return resources.getString(getFormatString(trendArrow), GlucoseFormatter.format(value, pref), getUomString(pref));
        }
    }

    @StringRes
    private int getFormatString(TrendArrow trendArrow) {
        switch (trendArrow) {
            case RISING_QUICKLY:
                return R.string.resultWithTrendRisingQuickly;
            case RISING:
                return R.string.resultWithTrendRising;
            case STABLE:
                return R.string.resultWithTrendStable;
            case FALLING:
                return R.string.resultWithTrendFalling;
            case FALLING_QUICKLY:
                return R.string.resultWithTrendFallingQuickly;
            default:
                return R.string.resultWithTrendNotDetermined;
        }
    }

    private String getUomString(GlucoseUnit pref) {
        // Both mmol/L variants share one spoken unit; every other unit falls back to the mg/dL
        // phrase.
        switch (pref) {
            case MMOL_PER_LITER:
            case MMOL_PER_LITER_APPROXIMATE:
                return resources.getString(R.string.spokenMmolL);
            default:
                return resources.getString(R.string.spokenMgDl);
        }
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }
}
