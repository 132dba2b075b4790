package com.torvodor.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter that separates making an item's view from binding an item to it. getView and
 * getDropDownView make a view only when the list has none to reuse, then bind the item at that
 * position to it.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {

    private final Context context;
    protected final LayoutInflater inflater;

    public BindableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public View getView(int position, View view, ViewGroup container) {
        if (view == null) {
            view = newView(inflater, position, container);
        }
        bindView(getItem(position), position, view);
        return view;
    }

    /**
     * Makes a new view for the item at this position; bindView fills it.
     */
    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    /**
     * Shows the item in a view made by newView (or newDropDownView).
     */
    public abstract void bindView(T item, int position, View view);

    @Override
    public View getDropDownView(int position, View view, ViewGroup container) {
        if (view == null) {
            view = newDropDownView(position, container);
        }
        bindView(getItem(position), position, view);
        return view;
    }

    /**
     * Makes a new drop-down view for the item at this position; by default the same view as
     * newView.
     */
    public View newDropDownView(int position, ViewGroup container) {
        return newView(inflater, position, container);
    }
}
