/*
 * Holds every argument of one renderTournamentScreen call except the Composer and the changed
 * value, so the screen can be rendered again through the two-argument invoke. invoke forwards the
 * sixteen captured fields in declaration order, then the cast Composer and Integer, and returns
 * the result of renderTournamentScreen. All fields are final, so repeated invocations always reuse
 * the same state, callbacks and flags.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry of the tournament statistics screen. */
public final class TournamentScreenComposableLambda implements Function2 {
    /**
     * The state object is captured once. A new screen state needs a new instance of this class to
     * reach renderTournamentScreen.
     */
    public final TournamentStatisticsScreenState state;
    public final LazyListState lazyListState;
    public final StatefulBitmapLoader bitmapLoader;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onPlayerAttributeSelected;
    public final Function1 onTeamAttributeSelected;
    public final Function1 onSeasonSelected;
    public final Function1 onTabSelected;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onShare;
    /**
     * These three ints are not inspected here. renderTournamentScreen receives them unchanged,
     * after the callbacks.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    /**
     * No argument is checked. There are seven Function1 callbacks, three Function0 callbacks and
     * three ints, and within each group the arguments are positional and can't be told apart by
     * type. Swapping two of them at a call site compiles but sends, for example, team clicks to
     * the player handler.
     */
    public TournamentScreenComposableLambda(TournamentStatisticsScreenState state, LazyListState lazyListState, StatefulBitmapLoader bitmapLoader, Function1 onPlayerClick, Function1 onTeamClick, Function1 onPlayerAttributeSelected, Function1 onTeamAttributeSelected, Function1 onSeasonSelected, Function1 onTabSelected, Function1 onEvent, Function0 onBack, Function0 onRetry, Function0 onShare, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.state = state;
        this.lazyListState = lazyListState;
        this.bitmapLoader = bitmapLoader;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onPlayerAttributeSelected = onPlayerAttributeSelected;
        this.onTeamAttributeSelected = onTeamAttributeSelected;
        this.onSeasonSelected = onSeasonSelected;
        this.onTabSelected = onTabSelected;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // composer is cast to Composer and changed to Integer. A mismatched argument throws ClassCastException.
        return TagTournamentStatisticsScreenKt.renderTournamentScreen(this.state, this.lazyListState, this.bitmapLoader, this.onPlayerClick, this.onTeamClick, this.onPlayerAttributeSelected, this.onTeamAttributeSelected, this.onSeasonSelected, this.onTabSelected, this.onEvent, this.onBack, this.onRetry, this.onShare, this.changedFlags, this.changedFlagsExtra, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
