/*
 * Holds a full snapshot of the all matches content arguments so the content can run again later
 * with exactly the same inputs. Each field mirrors one parameter, and the constructor copies them
 * in order. invoke passes them back to AllMatchesScreenKt along with the composer and flags
 * supplied at rerun time.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes the all matches content with its captured arguments.
public final class AllMatchesContentLambda implements Function2 {
    public final Modifier modifier;
    public final AllMatchesScreenState uiState;
    public final LazyListState listState;
    public final Function1 onMatchClick;
    public final Function0 onRefresh;
    public final Function0 onRetryClick;
    public final Function1 onMatchStateSelected;
    public final State selectedDate;
    public final Function0 onCalendarClick;
    public final Function1 onTeamClick;
    public final Function1 onTournamentClick;
    public final Function1 onFavoriteClick;
    public final MutableState scrollIndex;
    /**
     * changed, changed1 and defaults are the flag words from the original call. They are replayed
     * as is, while the flags for this rerun come separately through invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Argument order matches the forwarding call in invoke. Swapping two Function1 parameters
     * would still type-check but would wire the wrong callback.
     */
    public AllMatchesContentLambda(Modifier modifier, AllMatchesScreenState uiState, LazyListState listState, Function1 onMatchClick, Function0 onRefresh, Function0 onRetryClick, Function1 onMatchStateSelected, State selectedDate, Function0 onCalendarClick, Function1 onTeamClick, Function1 onTournamentClick, Function1 onFavoriteClick, MutableState scrollIndex, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.listState = listState;
        this.onMatchClick = onMatchClick;
        this.onRefresh = onRefresh;
        this.onRetryClick = onRetryClick;
        this.onMatchStateSelected = onMatchStateSelected;
        this.selectedDate = selectedDate;
        this.onCalendarClick = onCalendarClick;
        this.onTeamClick = onTeamClick;
        this.onTournamentClick = onTournamentClick;
        this.onFavoriteClick = onFavoriteClick;
        this.scrollIndex = scrollIndex;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Arguments arrive untyped. A non-Composer first argument throws ClassCastException, and a
        // null second argument throws NullPointerException when unboxed.
        return AllMatchesScreenKt.AllMatchesContent$lambda$32(this.modifier, this.uiState, this.listState, this.onMatchClick, this.onRefresh, this.onRetryClick, this.onMatchStateSelected, this.selectedDate, this.onCalendarClick, this.onTeamClick, this.onTournamentClick, this.onFavoriteClick, this.scrollIndex, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
