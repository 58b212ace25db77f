/*
 * Stores the countries screen arguments so
 * MatchCenterCountriesScreenKt.invokeMatchCenterCountriesScreen can run the screen again. These
 * are the list state, the screen state, and six callbacks for country clicks, search and refresh.
 * Only one captured flag word, changed, is replayed, and invoke adds the composer and rerun flags.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes the countries screen with its captured arguments.
public final class MatchCenterCountriesContentLambda implements Function2 {
    public final LazyListState listState;
    public final MatchCenterCountriesScreenState uiState;
    public final Function1 onCountryClick;
    public final Function1 onSearchQueryChange;
    public final Function0 onRetryClick;
    public final Function0 onRefresh;
    public final Function0 onSearchOpen;
    public final Function0 onSearchClose;
    public final int changed;

    /**
     * The parameter is named state but is stored in uiState. Order mirrors the forwarding call,
     * and four Function0 handlers sit close together, so a swap still type-checks.
     */
    public MatchCenterCountriesContentLambda(LazyListState listState, MatchCenterCountriesScreenState state, Function1 onCountryClick, Function1 onSearchQueryChange, Function0 onRetryClick, Function0 onRefresh, Function0 onSearchOpen, Function0 onSearchClose, int changed) {
        this.listState = listState;
        this.uiState = state;
        this.onCountryClick = onCountryClick;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onSearchOpen = onSearchOpen;
        this.onSearchClose = onSearchClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Throws ClassCastException for a non-Composer argument and NullPointerException for a
        // null flag.
        return MatchCenterCountriesScreenKt.invokeMatchCenterCountriesScreen(this.listState, this.uiState, this.onCountryClick, this.onSearchQueryChange, this.onRetryClick, this.onRefresh, this.onSearchOpen, this.onSearchClose, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
