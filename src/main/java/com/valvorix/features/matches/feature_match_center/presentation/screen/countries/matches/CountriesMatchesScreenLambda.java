/*
 * Holds the inputs of the country matches screen so that a later two-argument function call can
 * run the screen entry point with them. The constructor sets final fields once. Each invoke reads
 * all of them and passes them, together with that call's Composer and int flags, to
 * MatchCenterByCountryScreenKt.matchCenterByCountryScreenEntry, then returns that method's result.
 * Nothing is reassigned after construction, so repeated invokes pass the same captured values.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountriesMatchesScreenLambda implements Function2 {
    /**
     * The fields are declared in a different order from the constructor parameters; invoke names
     * each field explicitly, so reordering these declarations does not change the argument order.
     */
    public final MatchesByCountryScreenState countryMatchesState;
    public final LazyListState lazyListState;
    public final Function0 openProfileNotifications;
    public final Function0 onBackClick;
    public final Function0 onRefresh;
    /**
     * changed and changed1 are passed as the fourteenth and fifteenth arguments, ahead of the
     * per-call int. They stay fixed across invokes, while the last int can differ on every call.
     */
    public final int changed;
    public final int changed1;
    public final Function1 onTagClick;
    public final Function0 onRetryClick;
    public final Function1 onMatchClick;
    public final Function1 onFavoriteClick;
    public final Function1 onSubscribeClick;
    public final Function1 onCalendarClick;
    /**
     * The same MutableState reference given to the constructor is passed on every invoke, so the
     * entry point sees whatever value the holder contains at call time.
     */
    public final MutableState bottomNotificationState;
    public final Function0 openProfile;

    /**
     * Each parameter is stored unchanged in the field of the same name.
     */
    public CountriesMatchesScreenLambda(MatchesByCountryScreenState countryMatchesState, LazyListState lazyListState, Function1 onTagClick, Function0 onRetryClick, Function1 onMatchClick, Function1 onFavoriteClick, Function1 onSubscribeClick, Function1 onCalendarClick, MutableState bottomNotificationState, Function0 openProfile, Function0 openProfileNotifications, Function0 onBackClick, Function0 onRefresh, int changed, int changed1) {
        this.countryMatchesState = countryMatchesState;
        this.lazyListState = lazyListState;
        this.onTagClick = onTagClick;
        this.onRetryClick = onRetryClick;
        this.onMatchClick = onMatchClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onSubscribeClick = onSubscribeClick;
        this.onCalendarClick = onCalendarClick;
        this.bottomNotificationState = bottomNotificationState;
        this.openProfile = openProfile;
        this.openProfileNotifications = openProfileNotifications;
        this.onBackClick = onBackClick;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Both arguments arrive as Object because Function2 is used here without type arguments;
     * composer must be a Composer, or its cast also throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The fifteen stored values go in constructor order, followed by the call's Composer and int.
        // changedFlags must be an Integer, or the cast throws ClassCastException.
        return MatchCenterByCountryScreenKt.matchCenterByCountryScreenEntry(this.countryMatchesState, this.lazyListState, this.onTagClick, this.onRetryClick, this.onMatchClick, this.onFavoriteClick, this.onSubscribeClick, this.onCalendarClick, this.bottomNotificationState, this.openProfile, this.openProfileNotifications, this.onBackClick, this.onRefresh, this.changed, this.changed1, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
