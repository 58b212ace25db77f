/*
 * Holds a fixed set of screen inputs: an ads banner model, a scroll position, a bitmap loader, a
 * modifier, render items, many callbacks, a loading flag and several ints. When Compose invokes it
 * with a Composer and an Integer, it hands all of them to MatchScreenKt.matchScreenDataEntry and
 * returns that call's result. Values are captured once in the constructor into final fields, so a
 * changed set of inputs needs a new instance. The forwarding order follows the constructor's
 * parameter list, not the field declaration order.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to the match screen data content.
public final class MatchHomeBodyLambda implements Function2 {
    /**
     * The only captured Function2; it is forwarded in the slot right after onOddsSelect, matching
     * its constructor position.
     */
    public final Function2 contentSlot;
    public final Function1 onAdShown;
    public final Function1 onBannerSelect;
    public final Function1 onChatTap;
    public final Function1 onCommentTap;
    /**
     * The Function0 callbacks here (onCollapse, onExpand, onRetry, onReload, onDialogClose) take
     * no argument, unlike the Function1 handlers around them.
     */
    public final Function0 onCollapse;
    public final Function1 onEventSelect;
    public final Function1 onFaqTap;
    public final Function1 onFilterTap;
    public final Function0 onExpand;
    public final Function1 onHeaderClick;
    public final Function1 onHighlightSelect;
    public final Function1 onLeagueClick;
    /**
     * Function1 here, while the list lambda holds a Function0 under the same name, so the two
     * values cannot be swapped between those classes.
     */
    public final Function1 onLoadMore;
    public final Function1 onMatchClick;
    public final Function1 onOddsSelect;
    public final Function1 onPlayerSelect;
    public final Function1 onPollClick;
    public final Function1 onRatingTap;
    public final Function1 onRefreshItem;
    public final Function1 onReplySelect;
    public final Function0 onRetry;
    /**
     * Filled from the constructor's onRetry2 parameter and forwarded right after onExpand; onRetry
     * and onReload share the Function0 type, so swapping them still compiles but gives the entry
     * point the wrong handler in each slot.
     */
    public final Function0 onReload;
    public final Function1 onShareClick;
    public final Function1 onSortChange;
    public final Function1 onSubscribeTap;
    public final Function1 onSwipe;
    public final Function1 onTabChange;
    public final Function1 onTeamSelect;
    /**
     * Filled from the onDismissDialog parameter and forwarded as the last callback, just before
     * isLoading.
     */
    public final Function0 onDialogClose;
    public final Function1 onDismissTap;
    public final Function1 onVideoPlay;
    public final StatefulBitmapLoader bitmapLoader;
    public final AdsFooterBannerUIModel adsModel;
    /**
     * The int fields are forwarded after isLoading in the order tabIndex, topPadding,
     * bottomPadding, itemCount, startIndex, endIndex, which differs from their declaration order;
     * all are int, so mixing two of them up is not caught by the compiler.
     */
    public final int bottomPadding;
    public final Modifier modifier;
    public final int endIndex;
    /**
     * The only boolean input; it is forwarded between the callbacks and the ints.
     */
    public final boolean isLoading;
    public final Function1 onItemClick;
    public final int startIndex;
    /**
     * screenModel is typed ListScrollPosition and passed second, just after adsModel.
     */
    public final ListScrollPosition screenModel;
    public final int itemCount;
    public final int tabIndex;
    public final ViewRenderItems renderItems;
    public final int topPadding;

    /**
     * Only assigns each argument to its field; no value is checked, so null arguments are kept and
     * reach the entry point unchanged.
     */
    public MatchHomeBodyLambda(AdsFooterBannerUIModel adsModel, ListScrollPosition screenModel, StatefulBitmapLoader bitmapLoader, Modifier modifier, ViewRenderItems renderItems, Function1 onItemClick, Function1 onHeaderClick, Function1 onMatchClick, Function1 onLeagueClick, Function1 onLoadMore, Function0 onRetry, Function1 onRefreshItem, Function1 onVideoPlay, Function1 onAdShown, Function0 onCollapse, Function1 onTabChange, Function1 onSortChange, Function1 onSwipe, Function1 onFilterTap, Function0 onExpand, Function0 onRetry2, Function1 onPollClick, Function1 onShareClick, Function1 onCommentTap, Function1 onTeamSelect, Function1 onPlayerSelect, Function1 onOddsSelect, Function2 contentSlot, Function1 onBannerSelect, Function1 onEventSelect, Function1 onHighlightSelect, Function1 onReplySelect, Function1 onSubscribeTap, Function1 onFaqTap, Function1 onRatingTap, Function1 onChatTap, Function1 onDismissTap, Function0 onDismissDialog, boolean isLoading, int tabIndex, int topPadding, int bottomPadding, int itemCount, int startIndex, int endIndex) {
        this.adsModel = adsModel;
        this.screenModel = screenModel;
        this.bitmapLoader = bitmapLoader;
        this.modifier = modifier;
        this.renderItems = renderItems;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.onMatchClick = onMatchClick;
        this.onLeagueClick = onLeagueClick;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.onRefreshItem = onRefreshItem;
        this.onVideoPlay = onVideoPlay;
        this.onAdShown = onAdShown;
        this.onCollapse = onCollapse;
        this.onTabChange = onTabChange;
        this.onSortChange = onSortChange;
        this.onSwipe = onSwipe;
        this.onFilterTap = onFilterTap;
        this.onExpand = onExpand;
        this.onReload = onRetry2;
        this.onPollClick = onPollClick;
        this.onShareClick = onShareClick;
        this.onCommentTap = onCommentTap;
        this.onTeamSelect = onTeamSelect;
        this.onPlayerSelect = onPlayerSelect;
        this.onOddsSelect = onOddsSelect;
        this.contentSlot = contentSlot;
        this.onBannerSelect = onBannerSelect;
        this.onEventSelect = onEventSelect;
        this.onHighlightSelect = onHighlightSelect;
        this.onReplySelect = onReplySelect;
        this.onSubscribeTap = onSubscribeTap;
        this.onFaqTap = onFaqTap;
        this.onRatingTap = onRatingTap;
        this.onChatTap = onChatTap;
        this.onDismissTap = onDismissTap;
        this.onDialogClose = onDismissDialog;
        this.isLoading = isLoading;
        this.tabIndex = tabIndex;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.itemCount = itemCount;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Casts composer to Composer and changed to Integer before the call; an argument of any other
     * type throws ClassCastException before the entry point runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument order mirrors the constructor parameter list exactly, with the Composer and
        // the Integer appended last; keep the field list, the constructor and this call aligned
        // when adding or removing an input.
        return MatchScreenKt.matchScreenDataEntry(this.adsModel, this.screenModel, this.bitmapLoader, this.modifier, this.renderItems, this.onItemClick, this.onHeaderClick, this.onMatchClick, this.onLeagueClick, this.onLoadMore, this.onRetry, this.onRefreshItem, this.onVideoPlay, this.onAdShown, this.onCollapse, this.onTabChange, this.onSortChange, this.onSwipe, this.onFilterTap, this.onExpand, this.onReload, this.onPollClick, this.onShareClick, this.onCommentTap, this.onTeamSelect, this.onPlayerSelect, this.onOddsSelect, this.contentSlot, this.onBannerSelect, this.onEventSelect, this.onHighlightSelect, this.onReplySelect, this.onSubscribeTap, this.onFaqTap, this.onRatingTap, this.onChatTap, this.onDismissTap, this.onDialogClose, this.isLoading, this.tabIndex, this.topPadding, this.bottomPadding, this.itemCount, this.startIndex, this.endIndex, (Composer) composer, (Integer) changed);
    }
}
