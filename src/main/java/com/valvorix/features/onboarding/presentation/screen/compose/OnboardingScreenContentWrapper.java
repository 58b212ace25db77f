/*
 * Holds every argument for OnboardingScreen.ContentEntry so that composable can be run again
 * through Function2.invoke, with only a composer and changed flags supplied later. Its fields
 * mirror OnboardingScreenContent except that the composable slot is named bottomContent and the
 * constructor takes bottomContent, onPageSelected, onTabSelected and onPageChanged in that order.
 * The fields are final and set once in the constructor, and invoke forwards them in constructor
 * order.
 */
package com.valvorix.features.onboarding.presentation.screen.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContentWrapper implements Function2 {
    public final OnboardingState state;
    public final PagerState pagerState;
    public final Function0 onBackClick;
    public final Function0 onNextClick;
    public final Function0 onSkipClick;
    public final Function0 onStartClick;
    public final Function0 onLoginClick;
    public final Function0 onGoogleLoginClick;
    public final Function0 onFacebookLoginClick;
    public final Function0 onRetryClick;
    /**
     * Function2 slot that ContentEntry receives right after onRetryClick, which is a different
     * position from contentBlock's in OnboardingScreenContent's call.
     */
    public final Function2 bottomContent;
    public final Function1 onPageSelected;
    public final Function1 onTabSelected;
    public final Function1 onPageChanged;
    public final Function2 headerContent;
    public final Function0 onCloseClick;
    public final int pageCount;
    public final int selectedIndex;

    /**
     * onTabSelected and onPageChanged appear here in the reverse of OnboardingScreenContent's
     * order. Both are Function1, so passing them in that class's order compiles and sends each
     * event to the other handler; bottomContent and headerContent are likewise both Function2.
     */
    public OnboardingScreenContentWrapper(OnboardingState state, PagerState pagerState, Function0 onBackClick, Function0 onNextClick, Function0 onSkipClick, Function0 onStartClick, Function0 onLoginClick, Function0 onGoogleLoginClick, Function0 onFacebookLoginClick, Function0 onRetryClick, Function2 bottomContent, Function1 onPageSelected, Function1 onTabSelected, Function1 onPageChanged, Function2 headerContent, Function0 onCloseClick, int pageCount, int selectedIndex) {
        this.state = state;
        this.pagerState = pagerState;
        this.onBackClick = onBackClick;
        this.onNextClick = onNextClick;
        this.onSkipClick = onSkipClick;
        this.onStartClick = onStartClick;
        this.onLoginClick = onLoginClick;
        this.onGoogleLoginClick = onGoogleLoginClick;
        this.onFacebookLoginClick = onFacebookLoginClick;
        this.onRetryClick = onRetryClick;
        this.bottomContent = bottomContent;
        this.onPageSelected = onPageSelected;
        this.onTabSelected = onTabSelected;
        this.onPageChanged = onPageChanged;
        this.headerContent = headerContent;
        this.onCloseClick = onCloseClick;
        this.pageCount = pageCount;
        this.selectedIndex = selectedIndex;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional and follow ContentEntry's order, not OnboardingScreen's, so
        // don't copy the call from the other class. Casting composer to Composer and changed to Integer
        // throws ClassCastException on other types.
        return OnboardingScreen.ContentEntry(
            state, pagerState, onBackClick, onNextClick, onSkipClick,
            onStartClick, onLoginClick,
                        onGoogleLoginClick, onFacebookLoginClick, onRetryClick, bottomContent,
                        onPageSelected, onTabSelected, onPageChanged, headerContent, onCloseClick,
                        pageCount, selectedIndex, (Composer) composer, (Integer) changed);
    }
}
