/*
 * Combines boolean observables with combineLatest into one stream of logical AND or OR over each
 * source's latest value, re-evaluated whenever any source emits.
 */
package com.torvodor.app.util.rx;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class LogicObservable {

    private LogicObservable() {}

    @SafeVarargs
    public static Observable<Boolean> and(Observable<Boolean> ... observables) {
        List<Observable<Boolean>> list = Arrays.asList(observables);
        // Nothing is emitted until every source has emitted once; true means no latest value is
        // FALSE.
        return Observable.combineLatest(list,
                booleans -> !ArrayUtils.contains(booleans, Boolean.FALSE));
    }

    @SafeVarargs
    public static Observable<Boolean> or(Observable<Boolean> ... observables) {
        List<Observable<Boolean>> list = Arrays.asList(observables);
        return Observable.combineLatest(list,
                booleans -> ArrayUtils.contains(booleans, Boolean.TRUE));
    }
}
