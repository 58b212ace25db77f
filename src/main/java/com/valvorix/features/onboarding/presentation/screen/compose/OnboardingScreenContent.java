/*
 * Captures every argument of OnboardingScreen.OnboardingScreen in final fields so that composable
 * can be called again later through Function2.invoke, with only the composer and the changed flags
 * supplied at call time. The constructor stores its eighteen arguments unchanged, and invoke
 * forwards them in the constructor's positional order, adding the two runtime arguments last. The
 * fields never change after construction, so every invoke replays the same values.
 */
package com.valvorix.features.onboarding.presentation.screen.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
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
     * Function2 slot passed to OnboardingScreen right after onPageSelected; headerContent is the
     * other Function2, so swapping the two still compiles.
     */
    public final Function2 contentBlock;
    public final Function1 onPageSelected;
    public final Function1 onPageChanged;
    public final Function1 onTabSelected;
    public final Function2 headerContent;
    public final Function0 onCloseClick;
    public final int pageCount;
    public final int selectedIndex;

    /**
     * Parameters are positional, and their order differs from the field declarations because
     * onPageSelected comes before contentBlock here. onPageSelected, onPageChanged and
     * onTabSelected are all Function1, and the nine Function0 callbacks share one type, so a
     * swapped argument still compiles and only shows up as the wrong callback firing.
     */
    public OnboardingScreenContent(OnboardingState state, PagerState pagerState, Function0 onBackClick, Function0 onNextClick, Function0 onSkipClick, Function0 onStartClick, Function0 onLoginClick, Function0 onGoogleLoginClick, Function0 onFacebookLoginClick, Function0 onRetryClick, Function1 onPageSelected, Function2 contentBlock, Function1 onPageChanged, Function1 onTabSelected, Function2 headerContent, Function0 onCloseClick, int pageCount, int selectedIndex) {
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
        this.onPageSelected = onPageSelected;
        this.contentBlock = contentBlock;
        this.onPageChanged = onPageChanged;
        this.onTabSelected = onTabSelected;
        this.headerContent = headerContent;
        this.onCloseClick = onCloseClick;
        this.pageCount = pageCount;
        this.selectedIndex = selectedIndex;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be an Composer and changed an Integer, or the casts throw ClassCastException.
        // pageCount and selectedIndex pass through as given, with no range check.
        return OnboardingScreen.OnboardingScreen(
            state, pagerState, onBackClick, onNextClick, onSkipClick,
            onStartClick, onLoginClick, onGoogleLoginClick, onFacebookLoginClick,
            onRetryClick, onPageSelected, contentBlock, onPageChanged, onTabSelected,
            headerContent, onCloseClick, pageCount, selectedIndex, (Composer) composer, (Integer) changed
        );
    }
}
