/*
 * Function of a Composer and an Integer that re-runs the full squad screen. It captures the screen
 * state and every user callback: header, player, team, retry and tab clicks, plus back, share,
 * refresh, filter, season, tournament, sort and ad handlers. It also holds the nested content, an
 * image loader and two ints. All of these are forwarded with the composer and changed value to
 * SquadMainScreenKt.SquadScreenEntry. Values are fixed at construction, so each invoke replays the
 * same inputs.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadScreenComposable implements Function2 {
    public final SquadScreenState screenState;
    public final Function1 onHeaderClick;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onRetryClick;
    public final Function1 onTabSelect;
    /**
     * onBackClick, onRefresh, onFilterClick and onShareClick are Function0 and take no argument,
     * while the other callbacks are Function1 and take one.
     */
    public final Function0 onBackClick;
    public final Function1 onScrollEnd;
    public final Function1 onAdClick;
    public final Function1 onSeasonSelect;
    public final Function1 onTournamentSelect;
    public final Function1 onSortSelect;
    public final Function0 onRefresh;
    public final Function1 onFilterSelect;
    public final Function0 onFilterClick;
    public final Function0 onShareClick;
    public final Function2 content;
    public final StatefulBitmapLoader bitmapCache;
    /**
     * Only firstIndex and lastIndex are stored. Unlike the per-tab wrappers there is no flags
     * value, so the target receives two ints before the composer.
     */
    public final int firstIndex;
    public final int lastIndex;

    public SquadScreenComposable(SquadScreenState screenState, Function1 onHeaderClick, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function1 onTabSelect, Function0 onBackClick, Function1 onScrollEnd, Function1 onAdClick, Function1 onSeasonSelect, Function1 onTournamentSelect, Function1 onSortSelect, Function0 onRefresh, Function1 onFilterSelect, Function0 onFilterClick, Function0 onShareClick, Function2 content, StatefulBitmapLoader bitmapCache, int firstIndex, int lastIndex) {
        this.screenState = screenState;
        this.onHeaderClick = onHeaderClick;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onTabSelect = onTabSelect;
        this.onBackClick = onBackClick;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.onSeasonSelect = onSeasonSelect;
        this.onTournamentSelect = onTournamentSelect;
        this.onSortSelect = onSortSelect;
        this.onRefresh = onRefresh;
        this.onFilterSelect = onFilterSelect;
        this.onFilterClick = onFilterClick;
        this.onShareClick = onShareClick;
        this.content = content;
        this.bitmapCache = bitmapCache;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    /**
     * Argument order matches the constructor exactly. Both arguments are cast, so anything other
     * than a Composer and an Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SquadMainScreenKt.SquadScreenEntry(this.screenState, this.onHeaderClick, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onTabSelect, this.onBackClick, this.onScrollEnd, this.onAdClick, this.onSeasonSelect, this.onTournamentSelect, this.onSortSelect, this.onRefresh, this.onFilterSelect, this.onFilterClick, this.onShareClick, this.content, this.bitmapCache, this.firstIndex, this.lastIndex, (Composer) composer, (Integer) changed);
    }
}
