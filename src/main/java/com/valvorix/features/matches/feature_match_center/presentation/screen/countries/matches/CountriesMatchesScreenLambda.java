package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Carries fixed arguments so a Composer and an int can be supplied later, each time the function
 * is invoked.
 */
public final class CountriesMatchesScreenLambda implements Function2 {
    public final MatchesByCountryScreenState f$0;
    public final LazyListState f$1;
    public final Function0 f$10;
    public final Function0 f$11;
    public final Function0 f$12;
    public final int f$13;
    public final int f$14;
    public final Function1 f$2;
    public final Function0 f$3;
    public final Function1 f$4;
    public final Function1 f$5;
    public final Function1 f$6;
    public final Function1 f$7;
    public final MutableState f$8;
    public final Function0 f$9;

    /**
     * Each parameter is stored unchanged, and field f$N holds the N-th parameter.
     */
    public CountriesMatchesScreenLambda(MatchesByCountryScreenState countryMatchesState, LazyListState lazyListState, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, MutableState composeValue, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.f$0 = countryMatchesState;
        this.f$1 = lazyListState;
        this.f$2 = function1;
        this.f$3 = function0;
        this.f$4 = function12;
        this.f$5 = function13;
        this.f$6 = function14;
        this.f$7 = function15;
        this.f$8 = composeValue;
        this.f$9 = function02;
        this.f$10 = function03;
        this.f$11 = function04;
        this.f$12 = function05;
        this.f$13 = i;
        this.f$14 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fifteen stored values go in field order, followed by the call's Composer and int.
        // obj2 must be an Integer, or the cast throws ClassCastException.
        return MatchCenterByCountryScreenKt.matchCenterByCountryScreenEntry(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, (Composer) obj, ((Integer) obj2).intValue());
    }
}
