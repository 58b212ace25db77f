/*
 * Packs every input of the match table screen root into one object that Compose can run as a
 * content function of a Composer and change flags. All fields are final and assigned only in the
 * constructor, so each invoke re-renders with the same captured state, loader, callbacks and
 * layout numbers, and new values need a new instance. Callbacks use raw Function0, Function1 and
 * Function2 types, so the compiler checks only their arity, not what they receive.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of MatchTableScreenRoot so the call can run later as a two-argument
 * function. invoke casts the first argument to Composer and the second to Integer.
 */
public final class MatchTableContentLambda implements Function2 {

    public final StatefulBitmapLoader imageLoader;

    public final MatchTableScreenState state;

    public final Function0 onAdClick;

    public final Function0 onDateSelected;

    public final Function0 onDismiss;

    public final Function0 onBackClick;

    public final Function0 onErrorAction;

    public final Function1 onFilterClick;

    public final Function0 onLoadMore;

    public final Function0 onRefresh;

    public final Function1 onTeamClick;

    public final Function0 onRetry;

    public final Function1 onTournamentClick;

    public final Function2 content;

    public final Function1 onMatchClick;

    public final Function1 onPlayerClick;

    public final Function1 onScrollEnd;

    public final Function0 onShareClick;

    public final Function1 onSortChange;

    public final Function1 onTabSelected;

    /**
     * columnCount is the last constructor argument and the last int passed on, after paddingTop
     * and paddingBottom; the three ints share a type, so swapping them compiles without error.
     */
    public final int columnCount;

    public final Function1 onSelectionChange;

    public final int paddingTop;

    public final int paddingBottom;

    /**
     * Parameter order differs from field declaration order but matches the argument order in
     * invoke exactly, so check changes against invoke rather than the field list. Fields that
     * share a name with the other lambdas here can differ in type: onAdClick and onDateSelected
     * are Function0 here but Function1 in the header lambda.
     */
    public MatchTableContentLambda(MatchTableScreenState state, StatefulBitmapLoader imageLoader, Function1 onTeamClick, Function0 onRetry, Function0 onRefresh, Function0 onBackClick, Function0 onShareClick, Function1 onFilterClick, Function1 onTournamentClick, Function2 content, Function1 onMatchClick, Function1 onScrollEnd, Function0 onDateSelected, Function1 onPlayerClick, Function0 onErrorAction, Function1 onTabSelected, Function1 onSortChange, Function0 onAdClick, Function0 onDismiss, Function0 onLoadMore, Function1 onSelectionChange, int paddingTop, int paddingBottom, int columnCount) {
        this.state = state;
        this.imageLoader = imageLoader;
        this.onTeamClick = onTeamClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.onFilterClick = onFilterClick;
        this.onTournamentClick = onTournamentClick;
        this.content = content;
        this.onMatchClick = onMatchClick;
        this.onScrollEnd = onScrollEnd;
        this.onDateSelected = onDateSelected;
        this.onPlayerClick = onPlayerClick;
        this.onErrorAction = onErrorAction;
        this.onTabSelected = onTabSelected;
        this.onSortChange = onSortChange;
        this.onAdClick = onAdClick;
        this.onDismiss = onDismiss;
        this.onLoadMore = onLoadMore;
        this.onSelectionChange = onSelectionChange;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.columnCount = columnCount;
    }

    /**
     * Each call forwards the captured values plus the two Compose arguments and returns whatever
     * MatchTableScreenRoot returns. A Composer or Integer mismatch in the arguments throws
     * ClassCastException before the screen runs.
     */
    @Override
    public final Object invoke(Object argument, Object changed) {
        return MatchTableScreenKt.MatchTableScreenRoot(this.state, this.imageLoader, this.onTeamClick, this.onRetry, this.onRefresh, this.onBackClick, this.onShareClick, this.onFilterClick, this.onTournamentClick, this.content, this.onMatchClick, this.onScrollEnd, this.onDateSelected, this.onPlayerClick, this.onErrorAction, this.onTabSelected, this.onSortChange, this.onAdClick, this.onDismiss, this.onLoadMore, this.onSelectionChange, this.paddingTop, this.paddingBottom, this.columnCount, (Composer) argument, (Integer) changed);
    }
}
