/*
 * Verifies several text views at once by starting one single-view check per view, then emitting
 * one combined pass result and completing when the last check reports.
 */
package com.torvodor.app.util.vrc;

import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultRuntimeViewVerifier implements RuntimeViewVerifier {

    @Override
    @NonNull
    public Observable<Boolean> verify(@Size(min = 1) @NonNull TextView... textViews) {
        // A replay subject keeps the result for subscribers that arrive after it is emitted.
        Subject<Boolean> resultSubject = ReplaySubject.create();
        Set<TextView> pendingSet = new HashSet<>(Arrays.asList(textViews));
        Object lock = new Object();
        AtomicBoolean anyFailed = new AtomicBoolean(false);
        for (TextView textView : textViews) {
            SingleViewVerifier.verify(textView, viewPassed -> {
                if (!viewPassed) {
                    anyFailed.set(true);
                }
                boolean lastOneFinished;
                synchronized (lock) {
                    // The lock makes the remove and the emptiness check one step, so only one
                    // callback sees the set become empty; a duplicate view's second report removes
                    // nothing.
                    lastOneFinished = pendingSet.remove(textView) && pendingSet.isEmpty();
                }
                if (lastOneFinished) {
                    boolean allPassed = !anyFailed.get();
                    resultSubject.onNext(allPassed);
                    resultSubject.onComplete();
                }
            });
        }
        return resultSubject;
    }
}
