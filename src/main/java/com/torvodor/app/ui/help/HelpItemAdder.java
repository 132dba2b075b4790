/*
 * A Consumer that adds each accepted item to the wrapped ArrayAdapter. accept casts to
 * HelpActivity.HelpItem, so any other object throws ClassCastException.
 */
package com.torvodor.app.ui.help;

import android.widget.ArrayAdapter;

import com.annimon.stream.function.Consumer;

final class HelpItemAdder implements Consumer
{
    private final ArrayAdapter adapter;

    private HelpItemAdder( ArrayAdapter adapter )
    {
        this.adapter = adapter;
    }

    static Consumer create( ArrayAdapter adapter )
    {
        return new HelpItemAdder( adapter );
    }

    @Override
    public void accept( Object item )
    {
        adapter.add( (HelpActivity.HelpItem) item );
    }
}
