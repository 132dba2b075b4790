/*
 * Attaches a view of type V to a presenter and detaches it again.
 */
package com.torvodor.app.presenters;

public interface Presenter<V> {

    void bindView(V view);

    void unbindView(V view);

}
