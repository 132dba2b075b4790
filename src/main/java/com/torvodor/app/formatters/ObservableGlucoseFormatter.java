/*
 * Reactive counterpart of GlucoseFormatter: it turns a stream of mg/dL numbers into display text
 * by pairing each value with the latest unit from an injected unit stream.
 */
package com.torvodor.app.formatters;

import com.torvodor.app.types.GlucoseUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public class ObservableGlucoseFormatter implements ObservableTransformer<Number, CharSequence> {
    private final Observable<GlucoseUnit> units;

    @Inject public ObservableGlucoseFormatter(Observable<GlucoseUnit> units) {
        this.units = units;
    }

    public Observable<Integer> units() {
        // Maps each emitted unit to its label resource id through the static
        // GlucoseFormatter.format(GlucoseUnit).
        return units.hide().map(GlucoseFormatter::format);
    }

    @Override public Observable<CharSequence> apply(Observable<Number> mgPerDeciLiters) {
        // Emits nothing until both streams have emitted. After that it reformats whenever either
        // one changes, so a unit change re-renders the last glucose value.
        return Observable.combineLatest(mgPerDeciLiters, units, GlucoseFormatter::format);
    }
}
