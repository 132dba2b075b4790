package com.torvodor.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the constants of an enum in declaration order, so a constant's position is its ordinal.
 * Subclasses give the name shown for each constant.
 */
public abstract class EnumAdapter<T extends Enum<T>> extends BindableAdapter<T> {

    private final T[] values;

    public EnumAdapter(Context context, Class<T> enumType) {
        super(context);
        this.values = enumType.getEnumConstants();
    }

    /**
     * The text shown for the constant.
     */
    protected abstract String getName(T value);

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public T getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(android.R.layout.simple_spinner_item, container, false);
    }

    @Override
    public View newDropDownView(int position, ViewGroup container) {
        return inflater.inflate(android.R.layout.simple_spinner_dropdown_item, container, false);
    }

    @Override
    public void bindView(T item, int position, View view) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(getName(item));
    }
}
