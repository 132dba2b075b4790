package com.torvodor.app.ui.apptour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.standin.StartApp;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-out user opens the app tour: the logo plays and fades, the curtain opens on the pages,
 * Sign in and Get started, which lead on to the login and the country selection.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void tourShowsAfterItsAnimationsAndLeadsToSignInAndGetStarted() throws Exception {
        // Behind the licence check with no user signed in.
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppTourActivity tour = (AppTourActivity) StartApp.follow(
                Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());

        // Lottie loads each animation on a background thread. The logo plays, then fades out while
        // the curtain shows; each view is gone once its animation has ended.
        MainThread.idleUntil(() -> tour.mAbbottLogoAnimation.getVisibility() == View.GONE
                && tour.mAppTourCurtainAnimation.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, tour.mMainContentView.getVisibility());
        assertEquals(View.VISIBLE, tour.mSignInContent.getVisibility());
        assertEquals(View.VISIBLE, tour.mGetStartedNow.getVisibility());
        assertEquals(4, tour.mAppTourPager.getAdapter().getCount());
        tour.mAppTourPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tour.mAppTourPager.getCurrentItem());

        tour.mGetStartedNow.performClick();
        assertEquals(CountrySelectionActivity.class.getName(),
                shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        // The click debouncer takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        tour.mSignInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // and the tests after this one
        assertEquals(AccountLogInActivity.class.getName(),
                shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
    }
}
