package com.torvodor.app.ui.account;

import static org.junit.Assert.assertEquals;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screen, opened as NetworkErrorHandler opens it when the password must be entered
 * again: its layout binds the views and the top text shows what the intent asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLogInActivityTest {

    @Test
    public void showsTheTopTextItIsOpenedWith() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");

        AccountLogInActivity activity = Robolectric.buildActivity(AccountLogInActivity.class,
                AccountLogInActivity.makeIntent(app, R.string.reenterPassword)).setup().get();

        assertEquals(app.getString(R.string.reenterPassword), activity.topText.getText().toString());
    }
}
