/*
 * Captures every argument of the all matches screen, so AllMatchesScreenKt can run the screen
 * again with identical inputs. These include both list states, the Resettable, and the date,
 * scroll-to-top and notification callbacks. Construction fixes the snapshot in final fields, and
 * invoke supplies only the composer and the rerun flags.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.valvorix.common.common_ui.presentation.compose.common.Resettable;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes the all matches screen with its captured arguments.
public final class AllMatchesScreenLambda implements Function2 {
    public final AllMatchesScreenState uiState;
    public final LazyListState listState;
    /**
     * Kept apart from listState. Both have the same type, so passing them in swapped positions
     * still type-checks.
     */
    public final LazyListState datesListState;
    public final Resettable resettable;
    public final Function1 onMatchClick;
    public final Function0 onRefresh;
    public final Function0 onRetryClick;
    public final Function1 onMatchStateSelected;
    public final State selectedDate;
    public final Function0 onCalendarClick;
    public final Function1 onTeamClick;
    public final Function1 onTournamentClick;
    public final Function1 onFavoriteClick;
    public final Function1 onDateSelected;
    public final Function0 onScrollToTop;
    public final Function1 onNotificationClick;
    public final MutableState scrollIndex;
    /**
     * changed, changed1 and changed2 are the flag words of the first call, passed back unchanged
     * on every rerun. Only the flags handed to invoke differ between runs.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Takes twenty parameters in the order the forwarding call reads them. Many share the
     * Function0 or Function1 type, so a misordered argument type-checks but wires the wrong
     * handler.
     */
    public AllMatchesScreenLambda(AllMatchesScreenState uiState, LazyListState listState, LazyListState datesListState, Resettable resettable, Function1 onMatchClick, Function0 onRefresh, Function0 onRetryClick, Function1 onMatchStateSelected, State selectedDate, Function0 onCalendarClick, Function1 onTeamClick, Function1 onTournamentClick, Function1 onFavoriteClick, Function1 onDateSelected, Function0 onScrollToTop, Function1 onNotificationClick, MutableState scrollIndex, int changed, int changed1, int changed2) {
        this.uiState = uiState;
        this.listState = listState;
        this.datesListState = datesListState;
        this.resettable = resettable;
        this.onMatchClick = onMatchClick;
        this.onRefresh = onRefresh;
        this.onRetryClick = onRetryClick;
        this.onMatchStateSelected = onMatchStateSelected;
        this.selectedDate = selectedDate;
        this.onCalendarClick = onCalendarClick;
        this.onTeamClick = onTeamClick;
        this.onTournamentClick = onTournamentClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onDateSelected = onDateSelected;
        this.onScrollToTop = onScrollToTop;
        this.onNotificationClick = onNotificationClick;
        this.scrollIndex = scrollIndex;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The casts are unchecked until run time. A non-Composer argument throws
        // ClassCastException, and a null flag Integer throws NullPointerException on unboxing. The
        // target's return value is passed back as is.
        return AllMatchesScreenKt.AllMatchesScreens$lambda$13(this.uiState, this.listState, this.datesListState, this.resettable, this.onMatchClick, this.onRefresh, this.onRetryClick, this.onMatchStateSelected, this.selectedDate, this.onCalendarClick, this.onTeamClick, this.onTournamentClick, this.onFavoriteClick, this.onDateSelected, this.onScrollToTop, this.onNotificationClick, this.scrollIndex, this.changed, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
