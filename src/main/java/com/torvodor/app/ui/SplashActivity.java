/*
 * Launches the intent the app component supplies as the initial one, with no transition animation.
 */
package com.torvodor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvodor.app.core.App;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.util.TestUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Starts the app's initial intent
 */
public class SplashActivity extends Activity {
    @Inject
    @Qualifiers.InitialIntent
    Provider<Intent> initialIntent;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and before injection, so the initial intent is requested only
        // after it.
        TestUtils.processLaunchArguments(getIntent());

        super.onCreate(savedInstanceState);

        App.getDaggerComponent().injectSplashActivity(this);

        // get() is called only here, so the intent is built at launch rather than at injection.
        startActivity(initialIntent.get());
        // Zero for both animations turns off the transition.
        overridePendingTransition(0, 0);
    }
}
