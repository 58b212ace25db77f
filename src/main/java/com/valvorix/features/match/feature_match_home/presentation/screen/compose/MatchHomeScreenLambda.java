/*
 * Keeps a MatchScreenState, a bitmap loader, a visibility MutableState, many callbacks and four
 * ints in final fields. When Compose invokes it with a Composer and an Integer, it hands them to
 * MatchScreenKt.matchScreenEntry in constructor order and returns that call's result. Its inputs
 * are fixed at construction, so new inputs require building a new instance.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to the match screen entry point.
public final class MatchHomeScreenLambda implements Function2 {
    /**
     * Forwarded after onSubscribeClick, matching its constructor position rather than its place
     * among the fields.
     */
    public final Function2 contentSlot;
    public final int itemCount;
    /**
     * The screen state goes first to the entry point; only the reference is stored, so the object
     * is not copied.
     */
    public final MatchScreenState matchHomeState;
    /**
     * The same MutableState type the list lambda captures; it is forwarded third.
     */
    public final MutableState visibleState;
    public final Function1 onAdClick;
    public final Function0 onBackClick;
    public final Function1 onBannerClick;
    public final Function1 onBetClick;
    public final Function1 onCalendarClick;
    public final Function1 onChatClick;
    public final Function1 onCommentClick;
    public final Function1 onDateSelected;
    public final Function0 onDismissDialog;
    public final Function1 onEventClick;
    public final Function1 onFaqClick;
    public final Function1 onFilterChange;
    public final Function0 onLikeClick;
    public final Function1 onLineupClick;
    public final Function1 onMatchClick;
    public final Function1 onNewsClick;
    public final Function1 onOddsClick;
    public final Function1 onPlayerClick;
    /**
     * Kept separate from onRefresh; both are no-argument callbacks, forwarded seventh (onRefresh)
     * and twentieth (onPullToRefresh), so swapping them still compiles.
     */
    public final Function0 onPullToRefresh;
    public final Function1 onPollVote;
    public final Function0 onRefresh;
    public final Function0 onReportClick;
    /**
     * Takes one argument, unlike the no-argument refresh callbacks, and is forwarded fourth.
     */
    public final Function1 onRetryClick;
    public final Function1 onScrollEnd;
    public final Function0 onSnackbarDismiss;
    public final Function1 onStandingsClick;
    public final Function1 onStatisticsClick;
    public final Function1 onSubscribeClick;
    public final Function1 onTabSelected;
    public final Function1 onTeamClick;
    public final Function1 onVideoClick;
    /**
     * Forwarded second, right after the screen state.
     */
    public final StatefulBitmapLoader imageLoader;
    /**
     * The four ints go last, in the order tabIndex, itemCount, topPadding, bottomPadding; since
     * all are int, the compiler cannot catch two of them swapped.
     */
    public final int tabIndex;
    public final Function1 onRatingClick;
    public final Function1 onShareClick;
    public final Function1 onHighlightClick;
    public final int topPadding;
    public final int bottomPadding;

    /**
     * Only stores each argument in the field of the same name; adding an input means changing the
     * field list, this constructor and the forwarding call together.
     */
    public MatchHomeScreenLambda(MatchScreenState matchHomeState, StatefulBitmapLoader imageLoader, MutableState visibleState, Function1 onRetryClick, Function1 onMatchClick, Function1 onTeamClick, Function0 onRefresh, Function1 onTabSelected, Function1 onBetClick, Function1 onVideoClick, Function1 onNewsClick, Function1 onShareClick, Function0 onBackClick, Function0 onReportClick, Function0 onSnackbarDismiss, Function1 onFilterChange, Function1 onPlayerClick, Function1 onStatisticsClick, Function1 onStandingsClick, Function0 onPullToRefresh, Function1 onLineupClick, Function1 onCommentClick, Function0 onLikeClick, Function1 onScrollEnd, Function1 onAdClick, Function1 onBannerClick, Function1 onSubscribeClick, Function2 contentSlot, Function1 onPollVote, Function1 onEventClick, Function1 onHighlightClick, Function1 onOddsClick, Function1 onCalendarClick, Function1 onDateSelected, Function1 onFaqClick, Function1 onRatingClick, Function1 onChatClick, Function0 onDismissDialog, int tabIndex, int itemCount, int topPadding, int bottomPadding) {
        this.matchHomeState = matchHomeState;
        this.imageLoader = imageLoader;
        this.visibleState = visibleState;
        this.onRetryClick = onRetryClick;
        this.onMatchClick = onMatchClick;
        this.onTeamClick = onTeamClick;
        this.onRefresh = onRefresh;
        this.onTabSelected = onTabSelected;
        this.onBetClick = onBetClick;
        this.onVideoClick = onVideoClick;
        this.onNewsClick = onNewsClick;
        this.onShareClick = onShareClick;
        this.onBackClick = onBackClick;
        this.onReportClick = onReportClick;
        this.onSnackbarDismiss = onSnackbarDismiss;
        this.onFilterChange = onFilterChange;
        this.onPlayerClick = onPlayerClick;
        this.onStatisticsClick = onStatisticsClick;
        this.onStandingsClick = onStandingsClick;
        this.onPullToRefresh = onPullToRefresh;
        this.onLineupClick = onLineupClick;
        this.onCommentClick = onCommentClick;
        this.onLikeClick = onLikeClick;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.onBannerClick = onBannerClick;
        this.onSubscribeClick = onSubscribeClick;
        this.contentSlot = contentSlot;
        this.onPollVote = onPollVote;
        this.onEventClick = onEventClick;
        this.onHighlightClick = onHighlightClick;
        this.onOddsClick = onOddsClick;
        this.onCalendarClick = onCalendarClick;
        this.onDateSelected = onDateSelected;
        this.onFaqClick = onFaqClick;
        this.onRatingClick = onRatingClick;
        this.onChatClick = onChatClick;
        this.onDismissDialog = onDismissDialog;
        this.tabIndex = tabIndex;
        this.itemCount = itemCount;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    /**
     * Casts composer to Composer and changed to Integer; arguments of other types throw
     * ClassCastException before the entry point runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return MatchScreenKt.matchScreenEntry(this.matchHomeState, this.imageLoader, this.visibleState, this.onRetryClick, this.onMatchClick, this.onTeamClick, this.onRefresh, this.onTabSelected, this.onBetClick, this.onVideoClick, this.onNewsClick, this.onShareClick, this.onBackClick, this.onReportClick, this.onSnackbarDismiss, this.onFilterChange, this.onPlayerClick, this.onStatisticsClick, this.onStandingsClick, this.onPullToRefresh, this.onLineupClick, this.onCommentClick, this.onLikeClick, this.onScrollEnd, this.onAdClick, this.onBannerClick, this.onSubscribeClick, this.contentSlot, this.onPollVote, this.onEventClick, this.onHighlightClick, this.onOddsClick, this.onCalendarClick, this.onDateSelected, this.onFaqClick, this.onRatingClick, this.onChatClick, this.onDismissDialog, this.tabIndex, this.itemCount, this.topPadding, this.bottomPadding, (Composer) composer, (Integer) changed);
    }
}
