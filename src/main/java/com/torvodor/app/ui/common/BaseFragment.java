/*
 * Base for support fragments that supplies lifecycle-bound RxJava transformers, keeps a reference
 * to the attached activity and runs dependency injection once per instance on its first attach.
 * Subclasses implement injectWith and pass the application component to their own inject method,
 * which fills mAnalytics among other fields.
 */
package com.torvodor.app.ui.common;

import android.app.Activity;

import com.torvodor.app.core.App;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.Analytics;
import com.trello.navi2.Event;
import com.trello.navi2.component.support.NaviFragment;
import com.trello.navi2.rx.RxNavi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.navi.NaviLifecycle;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public abstract class BaseFragment extends NaviFragment {

    protected static final String CALENDAR_PICKER = "calendar_picker";
    protected static final String TIME_PICKER = "time_picker";

    /**
     * Built from this fragment's Navi lifecycle events; the FragmentEvent-based binding methods
     * delegate to it.
     */
    private final LifecycleProvider<FragmentEvent> provider = NaviLifecycle
            .createFragmentLifecycleProvider(this);

    private boolean alreadyAttached = false;

    /**
     * Set on every attach, even when injection is skipped, so it refers to the latest activity; it
     * is null before the first attach.
     */
    protected Activity mActivity;

    /**
     * Written through BaseFragment_MembersInjector when the component injects this fragment, so it
     * stays null until the first onAttach has called injectWith.
     */
    @Inject
    public Analytics mAnalytics;

    public <T> ObservableTransformer<T, T> bindUntilEvent(FragmentEvent event) {
        return provider.bindUntilEvent(event);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return provider.bindToLifecycle();
    }

    public <T> ObservableTransformer<T, T> bindUntilEvent(Event event) {
        // takeUntil completes the stream as soon as this fragment emits the given Navi event.
        return upstream -> upstream.takeUntil(RxNavi.observe(BaseFragment.this, event));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

        // The flag keeps a second attach of the same instance from injecting again and replacing
        // objects already in use.
        if (!alreadyAttached) {
            injectWith(App.getDaggerComponent());
            alreadyAttached = true;
        }
    }

    public abstract void injectWith(AppComponent appComponent);
}
