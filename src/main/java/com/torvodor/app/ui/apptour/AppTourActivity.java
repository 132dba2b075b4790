/*
 * Shows an introductory screen with a logo animation, then a pager of tour pages, a page
 * indicator, a get-started button and a sign-in button. Animation setup waits for a layout pass,
 * because the button's slide distance needs measured sizes. When the logo animation ends, the main
 * content becomes visible and a chained set starts. In that set, a 500 ms logo fade-out is
 * followed by the curtain, indicator, sign-in and button animations, which run together for 1600
 * ms, giving about 2100 ms in all. The two buttons open country selection or the login screen.
 */
package com.torvodor.app.ui.apptour;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class AppTourActivity extends BaseActivity {
    /**
     * Holds the animations that run together once the logo fade ends. It is created in onCreate
     * and exposed through getContentAnimatorSet.
     */
    private AnimatorSet contentAnimatorSet;
    @BindView(R.id.abbottLogoAnimation)
    LottieAnimationView mAbbottLogoAnimation;
    @BindView(R.id.appTourCurtainAnimation)
    LottieAnimationView mAppTourCurtainAnimation;
    @BindView(R.id.appTourPager)
    ViewPager mAppTourPager;
    AppTourPagerAdapter mAppTourPagerAdapter;
    @BindView(R.id.circlePagerIndicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.getStartedNow)
    View mGetStartedNow;
    @BindView(R.id.main_app_tour_content)
    View mMainContentView;
    @BindView(R.id.signIn)
    Button mSignInButton;
    @BindView(R.id.sign_in_content)
    View mSignInContent;
    private AnimatorSet transitionAnimatorSet;
    /**
     * Stays true until the transition starts. The animator sets are created only while it is true,
     * and the layout listener sets up animations only while it is true.
     */
    private Boolean willAnimateContent = true;

    public static Intent makeIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        return new Intent(context, AppTourActivity.class).setFlags(268468224);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectAppTourActivity(this);
    }

    public AnimatorSet getContentAnimatorSet() {
        return this.contentAnimatorSet;
    }

    public Boolean willAnimateContent() {
        return this.willAnimateContent;
    }

    /**
     * This runs from the logo animation's end callback. The flag is cleared before the set starts,
     * so a later layout change cannot build the animations again.
     */
    private void transitionToContentAnimations() {
        this.mMainContentView.setVisibility(0);
        this.willAnimateContent = false;
        this.transitionAnimatorSet.start();
    }

    /**
     * Needs both animator sets to exist and the views to be measured, because it reads view
     * heights and adds animators to both sets.
     */
    private void setupAnimations() {
        this.mMainContentView.setVisibility(4);
        this.mAbbottLogoAnimation.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // This listener is what starts the transition. onDestroy removes it so that the transition
        // is not started after the activity is gone.
        this.mAbbottLogoAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppTourActivity.this.mAbbottLogoAnimation.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppTourActivity.this.transitionToContentAnimations();
            }
        });
        this.mAbbottLogoAnimation.playAnimation();
        ObjectAnimator logoFadeOut = ObjectAnimator.ofFloat(this.mAbbottLogoAnimation, "alpha", 1.0f, 0.0f);
        logoFadeOut.setStartDelay(0L);
        logoFadeOut.setDuration(500L);
        logoFadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppTourActivity.this.mAppTourCurtainAnimation.setVisibility(0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener removes itself after hiding the logo, so a replay of the set would
                // not run it again.
                AppTourActivity.this.mAbbottLogoAnimation.setVisibility(8);
                animator.removeListener(this);
            }
        });
        // The whole content set waits for the 500 ms fade to finish, so its 400 ms delays count
        // from the end of the fade.
        this.transitionAnimatorSet.play(logoFadeOut).before(this.contentAnimatorSet);
        // Drives the curtain's progress linearly from 0 to 1 over 1600 ms. For example, at 800 ms
        // the progress is 0.5.
        final ValueAnimator curtainAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        curtainAnimator.setStartDelay(0L);
        curtainAnimator.setDuration(1600L);
        curtainAnimator.setInterpolator(new LinearInterpolator());
        curtainAnimator.addUpdateListener(valueAnimator ->
                this.mAppTourCurtainAnimation.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue()));
        curtainAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppTourActivity.this.mAppTourCurtainAnimation.setVisibility(8);
                animator.removeListener(this);
                // Dropping the update listener at the end stops the animator from setting progress
                // on a view that is now gone.
                curtainAnimator.removeAllUpdateListeners();
            }
        });
        this.contentAnimatorSet.play(curtainAnimator);
        // Alpha is set to 0 before animating, so the indicator stays transparent through the 400
        // ms delay. With a 1200 ms duration, its fade ends at 1600 ms, together with the curtain.
        this.mCirclePageIndicator.setAlpha(0.0f);
        ObjectAnimator indicatorFadeIn = ObjectAnimator.ofFloat(this.mCirclePageIndicator, "alpha", 0.0f, 1.0f);
        indicatorFadeIn.setStartDelay(400L);
        indicatorFadeIn.setDuration(1200L);
        this.contentAnimatorSet.play(indicatorFadeIn);
        this.mSignInContent.setAlpha(0.0f);
        ObjectAnimator signInFadeIn = ObjectAnimator.ofFloat(this.mSignInContent, "alpha", 0.0f, 1.0f);
        signInFadeIn.setStartDelay(400L);
        signInFadeIn.setDuration(1200L);
        // The view becomes visible only when the delayed fade actually starts, not when the set
        // starts.
        signInFadeIn.addListener(new AppTourVisibleAnimationListener(this.mSignInContent));
        this.contentAnimatorSet.play(signInFadeIn);
        // Start the button below the visible content and slide it up into place
        int height = findViewById(android.R.id.content).getHeight() - this.mGetStartedNow.getTop();
        // For example, with a content height of 1920 and a button top of 1700, the button starts
        // 220 px lower and slides up to 0.
        this.mGetStartedNow.setTranslationY(height);
        this.mGetStartedNow.setVisibility(4);
        ObjectAnimator getStartedSlideIn = ObjectAnimator.ofFloat(this.mGetStartedNow, View.TRANSLATION_Y, height, 0.0f);
        getStartedSlideIn.setStartDelay(400L);
        getStartedSlideIn.setDuration(1200L);
        getStartedSlideIn.addListener(new AppTourVisibleAnimationListener(this.mGetStartedNow));
        this.contentAnimatorSet.play(getStartedSlideIn);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.apptour_activity);
        ButterKnife.bind(this);
        // This is true here because the field starts out true on each new instance. Both sets must
        // exist before setupAnimations runs.
        if (willAnimateContent().booleanValue()) {
            this.contentAnimatorSet = new AnimatorSet();
            this.transitionAnimatorSet = new AnimatorSet();
        }
        // The listener fires after measurement, which setupAnimations needs. It removes itself once
        // the animations are set up, so later layout passes do not add them again.
        this.mMainContentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (willAnimateContent().booleanValue()) {
                    view.removeOnLayoutChangeListener(this);
                    setupAnimations();
                }
            }
        });
        createSigninButton();
        // The pager's pages come from the R.array.appTour resource, and the indicator follows that
        // pager.
        this.mAppTourPagerAdapter = new AppTourPagerAdapter(getSupportFragmentManager(), this, R.array.appTour);
        this.mAppTourPager.setAdapter(this.mAppTourPagerAdapter);
        this.mCirclePageIndicator.setViewPager(this.mAppTourPager);
    }

    @Override
    protected void onDestroy() {
        // Clears the logo animation's listeners, so an end event after destruction no longer calls
        // transitionToContentAnimations.
        this.mAbbottLogoAnimation.removeAllAnimatorListeners();
        super.onDestroy();
    }

    @OnClick({R.id.getStartedNow})
    void getStartedNowClicked() {
        startActivity(CountrySelectionActivity.getDefaultIntent(this));
    }

    @OnClick({R.id.signIn})
    void signIn() {
        startActivity(AccountLogInActivity.makeIntent(this, R.string.normal_user_login_text));
    }

    /**
     * Builds the text as prompt, a single space, then the link text, and styles only the link
     * part. Replacing whitespace one character for one keeps linkText's length the same.
     */
    void createSigninButton() {
        String string = getString(R.string.alreadyHaveAccountPromptText);
        // Non-breaking spaces keep the link text on one line
        String linkText = getString(R.string.signInLinkText).replaceAll("\\s", Character.toString((char) 160));
        SpannableString spannableString = new SpannableString(string + " " + linkText);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_primary_text_accent));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
        // The span runs from just after the space to the end. For example, with a 16-character
        // prompt and a 7-character link, it covers indexes 17 to 24 of the 24-character text.
        spannableString.setSpan(typeface, string.length() + 1, string.length() + linkText.length() + 1, 33);
        spannableString.setSpan(foregroundColorSpan, string.length() + 1, string.length() + linkText.length() + 1, 33);
        spannableString.setSpan(absoluteSizeSpan, string.length() + 1, string.length() + linkText.length() + 1, 33);
        this.mSignInButton.setText(spannableString);
    }

    /**
     * Makes a view visible at the moment a delayed animation starts. It then removes itself, so
     * only the first start has this effect.
     */
    public static class AppTourVisibleAnimationListener implements Animator.AnimatorListener {
        private View invisibleView;

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        public AppTourVisibleAnimationListener(View view) {
            this.invisibleView = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.invisibleView.setVisibility(0);
            animator.removeListener(this);
        }
    }
}
