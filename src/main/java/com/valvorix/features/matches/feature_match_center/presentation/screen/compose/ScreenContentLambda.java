/*
 * Freezes the match center content arguments so MatchCenterContent.restartContent can run the
 * content again. These include the empty and refreshing flags and the screen title. The
 * constructor fills the final fields once, and invoke adds only the composer and the per-run
 * flags.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvorix.common.common_models.domain.ViewRenderItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes the match center content with its captured arguments.
public final class ScreenContentLambda implements Function2 {
    /**
     * isEmpty and isRefreshing are captured values, not live reads. A rerun through this object
     * sees them as they were when it was built.
     */
    public final boolean isEmpty;
    public final ViewRenderItems items;
    public final LazyListState listState;
    public final Function1 onMatchClick;
    public final Function1 onDateSelected;
    public final Function0 onRetryClick;
    public final boolean isRefreshing;
    public final Function0 onRefresh;
    public final Function1 onTabSelected;
    public final Function1 onFavoriteClick;
    public final Function1 onMatchOpen;
    public final MutableState scrollIndex;
    public final String screenTitle;
    /**
     * Flag words from the original call, replayed unchanged on each rerun.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Argument order mirrors restartContent. Several Function1 parameters sit side by side, so a
     * swap still type-checks.
     */
    public ScreenContentLambda(boolean isEmpty, ViewRenderItems items, LazyListState listState, Function1 onMatchClick, Function1 onDateSelected, Function0 onRetryClick, boolean isRefreshing, Function0 onRefresh, Function1 onTabSelected, Function1 onFavoriteClick, Function1 onMatchOpen, MutableState scrollIndex, String screenTitle, int changed, int changed1, int changed2) {
        this.isEmpty = isEmpty;
        this.items = items;
        this.listState = listState;
        this.onMatchClick = onMatchClick;
        this.onDateSelected = onDateSelected;
        this.onRetryClick = onRetryClick;
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
        this.onTabSelected = onTabSelected;
        this.onFavoriteClick = onFavoriteClick;
        this.onMatchOpen = onMatchOpen;
        this.scrollIndex = scrollIndex;
        this.screenTitle = screenTitle;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A non-Composer argument throws ClassCastException, and a null flag throws
        // NullPointerException when unboxed.
        return MatchCenterContent.restartContent(this.isEmpty, this.items, this.listState, this.onMatchClick, this.onDateSelected, this.onRetryClick, this.isRefreshing, this.onRefresh, this.onTabSelected, this.onFavoriteClick, this.onMatchOpen, this.scrollIndex, this.screenTitle, this.changed, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
