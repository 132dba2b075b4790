package com.torvodor.app.util;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormatSymbols;

/** Replaces periods or commas in an {@link EditText} with a {@link DecimalFormatSymbols#getDecimalSeparator()
 * locale specific decimal separator}. */
public class DecimalTextWatcher implements TextWatcher {
    private String lastValue = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        String newValue = s.toString();
        // The replace below calls this method again; comparing with the last seen text stops that
        // recursion once replacement changes nothing.
        if (!newValue.equals(lastValue)) {
            lastValue = newValue;
            // Periods, commas and the Arabic decimal separator all become the current locale's
            // separator.
            newValue = newValue.replaceAll("[.,٫]", Character.toString(separator));
            s.replace(0, s.length(), newValue);
        }
    }
}
