/*
 * Attaches DecimalTextWatcher to a plain EditText and calls setText, which goes through the
 * watcher. It checks that the typed separator is rewritten to the one the default locale uses at
 * the moment of each change.
 */
package com.torvodor.app.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalTextWatcherTest {
    /**
     * Locale.setDefault changes the locale for the whole JVM, so the locale found here is put back
     * after each test.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    @Test
    public void typedSeparatorsBecomeTheLocaleSeparator() {
        Locale.setDefault(Locale.GERMANY);
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new DecimalTextWatcher());

        field.setText("5.5");
        assertEquals("5,5", field.getText().toString());

        // The locale changes under the same watcher, so the watcher must read the default locale
        // on each change, not once when it is made.
        Locale.setDefault(Locale.US);
        field.setText("7,2");
        assertEquals("7.2", field.getText().toString());
    }
}
