package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Content builder of the tournament statistics list. */
public final class TournamentLazyListLambda implements Function1 {
    /**
     * The list reference is stored as given, not copied. The builder reads whatever this reference
     * holds when invoke runs.
     */
    public final List items;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onTabSelected;
    public final StatefulBitmapLoader bitmapLoader;
    public final Function1 onPlayerAttributeSelected;
    public final Function1 onTeamAttributeSelected;
    public final Function1 onSeasonSelected;

    public TournamentLazyListLambda(List items, Function1 onPlayerClick, Function1 onTeamClick, Function1 onTabSelected, StatefulBitmapLoader bitmapLoader, Function1 onPlayerAttributeSelected, Function1 onTeamAttributeSelected, Function1 onSeasonSelected) {
        this.items = items;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onTabSelected = onTabSelected;
        this.bitmapLoader = bitmapLoader;
        this.onPlayerAttributeSelected = onPlayerAttributeSelected;
        this.onTeamAttributeSelected = onTeamAttributeSelected;
        this.onSeasonSelected = onSeasonSelected;
    }

    /**
     * Builds the list content from the captured items and callbacks. The argument must be a LazyListScope or
     * the cast throws. The five Function1 callbacks are positional, so keep their order aligned
     * with buildTournamentLazyList.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return TagTournamentStatisticsScreenKt.buildTournamentLazyList(this.items, this.onPlayerClick, this.onTeamClick, this.onTabSelected, this.bitmapLoader, this.onPlayerAttributeSelected, this.onTeamAttributeSelected, this.onSeasonSelected, (LazyListScope) scope);
    }
}
