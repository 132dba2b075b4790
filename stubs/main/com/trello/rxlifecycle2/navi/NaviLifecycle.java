/*
 * Stand-in for rxlifecycle-navi's NaviLifecycle (com.trello.rxlifecycle2:rxlifecycle-navi is not
 * served by any registry here). Written from its callers (BaseActivity, BaseFragment,
 * BaseDialogFragment): it listens to a navi2 component's lifecycle events, replays them as
 * rxlifecycle's ActivityEvent / FragmentEvent stream and binds subscriptions to that stream with
 * rxlifecycle-android, so bindToLifecycle() and bindUntilEvent() end them at the matching event.
 */
package com.trello.rxlifecycle2.navi;

import com.trello.navi2.Event;
import com.trello.navi2.NaviComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class NaviLifecycle {

    private NaviLifecycle() {
    }

    /**
     * Unlike rxlifecycle-navi, which throws IllegalArgumentException when the component does not
     * handle all six activity events, this stub never checks handlesEvents and simply registers
     * one listener per event.
     */
    public static LifecycleProvider<ActivityEvent> createActivityLifecycleProvider(NaviComponent source) {
        final BehaviorSubject<ActivityEvent> subject = BehaviorSubject.create();
        forward(source, Event.CREATE, subject, ActivityEvent.CREATE);
        forward(source, Event.START, subject, ActivityEvent.START);
        forward(source, Event.RESUME, subject, ActivityEvent.RESUME);
        forward(source, Event.PAUSE, subject, ActivityEvent.PAUSE);
        forward(source, Event.STOP, subject, ActivityEvent.STOP);
        forward(source, Event.DESTROY, subject, ActivityEvent.DESTROY);
        return new Provider<ActivityEvent>(subject) {
            @Override
            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return RxLifecycleAndroid.bindActivity(subject);
            }
        };
    }

    /**
     * As with activities, this stub skips the library's check that the component handles all ten
     * fragment events.
     */
    public static LifecycleProvider<FragmentEvent> createFragmentLifecycleProvider(NaviComponent source) {
        final BehaviorSubject<FragmentEvent> subject = BehaviorSubject.create();
        forward(source, Event.ATTACH, subject, FragmentEvent.ATTACH);
        forward(source, Event.CREATE, subject, FragmentEvent.CREATE);
        forward(source, Event.CREATE_VIEW, subject, FragmentEvent.CREATE_VIEW);
        forward(source, Event.START, subject, FragmentEvent.START);
        forward(source, Event.RESUME, subject, FragmentEvent.RESUME);
        forward(source, Event.PAUSE, subject, FragmentEvent.PAUSE);
        forward(source, Event.STOP, subject, FragmentEvent.STOP);
        forward(source, Event.DESTROY_VIEW, subject, FragmentEvent.DESTROY_VIEW);
        forward(source, Event.DESTROY, subject, FragmentEvent.DESTROY);
        forward(source, Event.DETACH, subject, FragmentEvent.DETACH);
        return new Provider<FragmentEvent>(subject) {
            @Override
            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return RxLifecycleAndroid.bindFragment(subject);
            }
        };
    }

    private static <T, E> void forward(NaviComponent source, Event<T> event,
            final BehaviorSubject<E> subject, final E lifecycleEvent) {
        source.addListener(event, value -> subject.onNext(lifecycleEvent));
    }

    private abstract static class Provider<E> implements LifecycleProvider<E> {
        private final BehaviorSubject<E> subject;

        Provider(BehaviorSubject<E> subject) {
            this.subject = subject;
        }

        @Override
        public Observable<E> lifecycle() {
            return subject.hide();
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(E event) {
            return RxLifecycle.bindUntilEvent(subject, event);
        }
    }
}
