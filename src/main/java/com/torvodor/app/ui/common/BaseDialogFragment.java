/*
 * Base for dialog fragments that gives them RxJava transformers tied to the fragment lifecycle and
 * runs dependency injection once, on the first attach of each instance. Subclasses implement
 * injectWith, which receives the application's component.
 */
package com.torvodor.app.ui.common;

import android.app.Activity;

import com.torvodor.app.core.App;
import com.torvodor.app.core.components.AppComponent;
import com.trello.navi2.Event;
import com.trello.navi2.component.support.NaviDialogFragment;
import com.trello.navi2.rx.RxNavi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.navi.NaviLifecycle;

import io.reactivex.ObservableTransformer;

public abstract class BaseDialogFragment extends NaviDialogFragment {

    /**
     * Built from this fragment's Navi lifecycle events; both FragmentEvent-based binding methods
     * delegate to it.
     */
    private final LifecycleProvider<FragmentEvent> provider = NaviLifecycle
            .createFragmentLifecycleProvider(this);

    /**
     * Stops a later attach of the same instance from injecting its fields twice; a newly
     * constructed fragment starts false and injects again.
     */
    private boolean alreadyAttached = false;

    public <T> ObservableTransformer<T, T> bindUntilEvent(FragmentEvent event) {
        return provider.bindUntilEvent(event);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return provider.bindToLifecycle();
    }

    public <T> ObservableTransformer<T, T> bindUntilEvent(Event event) {
        // takeUntil completes the stream when this fragment emits the given Navi event, so later
        // items are dropped and downstream sees completion.
        return upstream -> upstream.takeUntil(RxNavi.observe(BaseDialogFragment.this, event));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Runs after super.onAttach, so injection happens with the fragment already attached to
        // its activity.
        if (!alreadyAttached) {
            injectWith(App.getDaggerComponent());
            alreadyAttached = true;
        }
    }

    public abstract void injectWith(AppComponent appComponent);
}
