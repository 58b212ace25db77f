/*
 * Captures the arguments of the statistics list composable so it can be called again. The
 * constructor stores the scroll position, modifier, item list, thirteen callbacks, the footer
 * banner model and three int masks. invoke hands all of them, plus the composer and int given at
 * call time, to MatchStatisticsScreenKt.MatchStatisticsScreenDataEntry. No field changes after
 * construction, so repeated invocations pass identical captured values.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the statistics data composable again with the captured arguments.
 */
public final class StatisticsSectionLambda implements Function2 {
    public final ListScrollPosition scrollState;
    public final Modifier modifier;
    /**
     * Raw List: no element type is checked here, so whatever list the caller captured reaches the
     * composable as is.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onStatisticsClick;
    public final Function1 onGroupClick;
    public final Function1 onTeamClick;
    public final Function1 onPlayerClick;
    public final Function1 onLinkClick;
    public final Function0 onRetryClick;
    public final Function0 onRefresh;
    public final Function1 onTournamentClick;
    public final Function1 onSectionClick;
    public final Function1 onEventClick;
    public final Function1 onMatchClick;
    /**
     * Forwarded in the sixteenth argument position, between onMatchClick and onMenuAction.
     */
    public final AdsFooterBannerUIModel footerBanner;
    public final Function1 onMenuAction;
    /**
     * The two change masks are kept apart and forwarded as changed then changedExtra, ahead of
     * defaults. Swapping them would still compile but would hand each mask to the other parameter.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public StatisticsSectionLambda(ListScrollPosition scrollState, Modifier modifier, List items, Function1 onItemClick,
            Function1 onStatisticsClick, Function1 onGroupClick, Function1 onTeamClick, Function1 onPlayerClick,
            Function1 onLinkClick, Function0 onRetryClick, Function0 onRefresh, Function1 onTournamentClick,
            Function1 onSectionClick, Function1 onEventClick, Function1 onMatchClick,
            AdsFooterBannerUIModel footerBanner, Function1 onMenuAction, int changed, int changedExtra, int defaults) {
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onStatisticsClick = onStatisticsClick;
        this.onGroupClick = onGroupClick;
        this.onTeamClick = onTeamClick;
        this.onPlayerClick = onPlayerClick;
        this.onLinkClick = onLinkClick;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onTournamentClick = onTournamentClick;
        this.onSectionClick = onSectionClick;
        this.onEventClick = onEventClick;
        this.onMatchClick = onMatchClick;
        this.footerBanner = footerBanner;
        this.onMenuAction = onMenuAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * Here onLinkClick comes before onRetryClick, unlike in StatisticsScreenLambda. The order
     * follows this entry point's own parameter list, and a misplaced raw Function1 would still
     * compile. A composer that is not a Composer, or a second argument that is not an Integer,
     * fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return MatchStatisticsScreenKt.MatchStatisticsScreenDataEntry(scrollState, modifier, items, onItemClick,
                onStatisticsClick, onGroupClick, onTeamClick, onPlayerClick, onLinkClick, onRetryClick, onRefresh,
                onTournamentClick, onSectionClick, onEventClick, onMatchClick, footerBanner, onMenuAction, changed,
                changedExtra, defaults, (Composer) composer, (Integer) changedValue);
    }
}
