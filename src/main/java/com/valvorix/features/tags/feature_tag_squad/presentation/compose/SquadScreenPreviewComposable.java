/*
 * Function of a Composer and an Integer that re-runs the squad screen content through
 * SquadMainScreenKt.SquadScreenContentEntry. It forwards captured callbacks, nested content,
 * screen state, an image loader and two ints, along with the composer and changed value. It
 * carries a smaller callback set than SquadScreenComposable: there are no back, share,
 * filter-click or filter-select handlers, while onRefresh remains. Fields are final, so every
 * invoke sees the construction-time values.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadScreenPreviewComposable implements Function2 {
    public final Function1 onHeaderClick;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onRetryClick;
    /**
     * onRefresh is the only Function0 here. It is fifth in both the constructor and the forwarded
     * call, between onRetryClick and onTabSelect.
     */
    public final Function0 onRefresh;
    public final Function1 onTabSelect;
    public final Function1 onScrollEnd;
    public final Function1 onAdClick;
    public final Function1 onSeasonSelect;
    public final Function1 onTournamentSelect;
    public final Function1 onSortSelect;
    public final Function2 content;
    public final SquadScreenState screenState;
    public final StatefulBitmapLoader bitmapCache;
    /**
     * firstIndex and lastIndex are forwarded untouched as the last stored values, just before the
     * composer.
     */
    public final int firstIndex;
    public final int lastIndex;

    public SquadScreenPreviewComposable(Function1 onHeaderClick, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function0 onRefresh, Function1 onTabSelect, Function1 onScrollEnd, Function1 onAdClick, Function1 onSeasonSelect, Function1 onTournamentSelect, Function1 onSortSelect, Function2 content, SquadScreenState screenState, StatefulBitmapLoader bitmapCache, int firstIndex, int lastIndex) {
        this.onHeaderClick = onHeaderClick;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onTabSelect = onTabSelect;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.onSeasonSelect = onSeasonSelect;
        this.onTournamentSelect = onTournamentSelect;
        this.onSortSelect = onSortSelect;
        this.content = content;
        this.screenState = screenState;
        this.bitmapCache = bitmapCache;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    /**
     * The casts throw ClassCastException if the caller passes anything other than a Composer and
     * an Integer. The target's result is returned as is.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SquadMainScreenKt.SquadScreenContentEntry(this.onHeaderClick, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onRefresh, this.onTabSelect, this.onScrollEnd, this.onAdClick, this.onSeasonSelect, this.onTournamentSelect, this.onSortSelect, this.content, this.screenState, this.bitmapCache, this.firstIndex, this.lastIndex, (Composer) composer, (Integer) changed);
    }
}
