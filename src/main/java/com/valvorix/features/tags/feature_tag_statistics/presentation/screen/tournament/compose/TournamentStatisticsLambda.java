/*
 * Captures the arguments of renderTournamentStatisticsScreen apart from Composer and changed, so
 * the content can be rendered again through invoke. invoke passes all fourteen fields in
 * declaration order, followed by the cast Composer and Integer, and returns the result of the
 * render call. The field order differs from TournamentScreenComposableLambda, so values cannot be
 * copied between the two classes by position.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry of the tournament statistics content. */
public final class TournamentStatisticsLambda implements Function2 {
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final StatefulBitmapLoader bitmapLoader;
    public final Function1 onPlayerAttributeSelected;
    public final Function1 onTeamAttributeSelected;
    public final Function1 onSeasonSelected;
    public final Function0 onRetry;
    public final Function1 onTabSelected;
    /**
     * The LazyListState reference is shared with whoever created it, so the scroll position kept
     * in it survives each re-invocation.
     */
    public final LazyListState lazyListState;
    /**
     * items and state are held side by side and reach the render call as separate arguments.
     * Nothing here checks that the list matches the state.
     */
    public final List items;
    public final TournamentStatisticsScreenState state;
    /**
     * The flags are passed through unchanged, after state.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    /**
     * Arguments are stored unchecked. Six Function1 callbacks and three ints share types, so the
     * constructor call must follow this parameter order exactly, because a swap compiles and sends
     * a callback to the wrong place.
     */
    public TournamentStatisticsLambda(Function1 onPlayerClick, Function1 onTeamClick, StatefulBitmapLoader bitmapLoader, Function1 onPlayerAttributeSelected, Function1 onTeamAttributeSelected, Function1 onSeasonSelected, Function0 onRetry, Function1 onTabSelected, LazyListState lazyListState, List items, TournamentStatisticsScreenState state, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.bitmapLoader = bitmapLoader;
        this.onPlayerAttributeSelected = onPlayerAttributeSelected;
        this.onTeamAttributeSelected = onTeamAttributeSelected;
        this.onSeasonSelected = onSeasonSelected;
        this.onRetry = onRetry;
        this.onTabSelected = onTabSelected;
        this.lazyListState = lazyListState;
        this.items = items;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, otherwise ClassCastException.
        return TagTournamentStatisticsScreenKt.renderTournamentStatisticsScreen(this.onPlayerClick, this.onTeamClick, this.bitmapLoader, this.onPlayerAttributeSelected, this.onTeamAttributeSelected, this.onSeasonSelected, this.onRetry, this.onTabSelected, this.lazyListState, this.items, this.state, this.changedFlags, this.changedFlagsExtra, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
