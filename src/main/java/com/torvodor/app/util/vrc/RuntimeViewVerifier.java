package com.torvodor.app.util.vrc;

import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.widget.TextView;

import io.reactivex.Observable;

/**
 * Contract: at least one view per call, and the returned stream emits exactly one result then
 * completes.
 */
public interface RuntimeViewVerifier {

    /**
     * Verifies the text views.  The result is delivered asynchronously as an observable emitter.
     * @param textViews - the text views to be verified
     * @return true if the view is placed appropriately for the text thereby insuring it is readable.
     * Once every view has been checked, the returned observable emits a single result and completes.
     */
    @NonNull
    Observable<Boolean> verify(@Size(min = 1) @NonNull TextView... textViews);
}
