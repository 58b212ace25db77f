/*
 * Captures the inputs for building list content in final fields and, when invoked, passes them all
 * to MatchScreenKt.lazyColumnContentEntry. These inputs are render items, an ads banner model, a
 * header model, scroll and lazy-list state, a visibility MutableState, a bitmap loader and many
 * callbacks. Unlike the two composable lambdas beside it, it receives a LazyListScope instead of a
 * Composer and an Integer. The captured values cannot change after construction, so updated inputs
 * need a new instance.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.UiModelBase;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// List content lambda that forwards its captured arguments to the lazy column content builder.
public final class MatchHomeListLambda implements Function1 {
    /**
     * Forwarded after onReplySelect, near the end of the argument list, matching its constructor
     * position.
     */
    public final Function2 contentSlot;
    public final Function1 onAdShown;
    public final Function1 onBannerSelect;
    public final Function1 onChatTap;
    public final Function1 onCommentTap;
    public final Function0 onCollapse;
    public final Function1 onEventSelect;
    public final Function1 onFaqTap;
    public final Function1 onFilterTap;
    public final Function0 onExpand;
    public final Function1 onHeaderClick;
    public final Function1 onHighlightSelect;
    public final Function1 onLeagueClick;
    /**
     * A no-argument callback here, unlike the Function1 of the same name in the body lambda.
     */
    public final Function0 onLoadMore;
    public final Function1 onMatchClick;
    public final Function1 onOddsSelect;
    public final Function1 onPlayerSelect;
    public final Function1 onPollClick;
    public final Function1 onRefreshItem;
    /**
     * Declared after onRefreshItem but forwarded after onFaqTap; the field order has no effect on
     * the call.
     */
    public final Function1 onRatingTap;
    public final Function1 onReplySelect;
    public final Function1 onShareClick;
    public final Function1 onSortChange;
    public final Function1 onSubscribeTap;
    public final Function1 onSwipe;
    public final Function1 onTabChange;
    public final Function1 onTeamSelect;
    public final Function1 onDismissTap;
    public final Function1 onVideoPlay;
    public final StatefulBitmapLoader bitmapLoader;
    public final Modifier modifier;
    /**
     * A ScrollState and a LazyListState are both captured and forwarded as separate arguments, the
     * first after onTabChange and the second after onCommentTap.
     */
    public final ScrollState scrollState;
    public final LazyListState listState;
    public final ViewRenderItems renderItems;
    /**
     * Typed UiModelBase and forwarded right after scrollState.
     */
    public final UiModelBase headerModel;
    public final Function1 onItemClick;
    /**
     * A MutableState held by reference, so writes made through it by the content builder are
     * visible to every other holder of the same object.
     */
    public final MutableState visibleState;
    /**
     * Forwarded second, straight after renderItems, even though it is declared last.
     */
    public final AdsFooterBannerUIModel adsItem;

    /**
     * Plain assignment of each argument with no validation; the parameter order here sets the
     * forwarding order used by invoke.
     */
    public MatchHomeListLambda(ViewRenderItems renderItems, AdsFooterBannerUIModel adsItem, Modifier modifier, Function1 onItemClick, Function1 onHeaderClick, StatefulBitmapLoader bitmapLoader, Function1 onMatchClick, Function1 onLeagueClick, Function0 onLoadMore, Function1 onRefreshItem, Function1 onVideoPlay, Function1 onAdShown, Function1 onTabChange, ScrollState scrollState, UiModelBase headerModel, Function1 onSortChange, Function0 onCollapse, Function0 onExpand, Function1 onSwipe, Function1 onFilterTap, Function1 onPollClick, Function1 onShareClick, Function1 onCommentTap, LazyListState listState, MutableState visibleState, Function1 onTeamSelect, Function1 onPlayerSelect, Function1 onOddsSelect, Function1 onBannerSelect, Function1 onEventSelect, Function1 onHighlightSelect, Function1 onReplySelect, Function2 contentSlot, Function1 onSubscribeTap, Function1 onFaqTap, Function1 onRatingTap, Function1 onChatTap, Function1 onDismissTap) {
        this.renderItems = renderItems;
        this.adsItem = adsItem;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.bitmapLoader = bitmapLoader;
        this.onMatchClick = onMatchClick;
        this.onLeagueClick = onLeagueClick;
        this.onLoadMore = onLoadMore;
        this.onRefreshItem = onRefreshItem;
        this.onVideoPlay = onVideoPlay;
        this.onAdShown = onAdShown;
        this.onTabChange = onTabChange;
        this.scrollState = scrollState;
        this.headerModel = headerModel;
        this.onSortChange = onSortChange;
        this.onCollapse = onCollapse;
        this.onExpand = onExpand;
        this.onSwipe = onSwipe;
        this.onFilterTap = onFilterTap;
        this.onPollClick = onPollClick;
        this.onShareClick = onShareClick;
        this.onCommentTap = onCommentTap;
        this.listState = listState;
        this.visibleState = visibleState;
        this.onTeamSelect = onTeamSelect;
        this.onPlayerSelect = onPlayerSelect;
        this.onOddsSelect = onOddsSelect;
        this.onBannerSelect = onBannerSelect;
        this.onEventSelect = onEventSelect;
        this.onHighlightSelect = onHighlightSelect;
        this.onReplySelect = onReplySelect;
        this.contentSlot = contentSlot;
        this.onSubscribeTap = onSubscribeTap;
        this.onFaqTap = onFaqTap;
        this.onRatingTap = onRatingTap;
        this.onChatTap = onChatTap;
        this.onDismissTap = onDismissTap;
    }

    /**
     * The single argument is cast to LazyListScope, so an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope) {
        // The LazyListScope argument is appended after all captured values; the return value is passed through
        // unchanged.
        return MatchScreenKt.lazyColumnContentEntry(this.renderItems, this.adsItem, this.modifier, this.onItemClick, this.onHeaderClick, this.bitmapLoader, this.onMatchClick, this.onLeagueClick, this.onLoadMore, this.onRefreshItem, this.onVideoPlay, this.onAdShown, this.onTabChange, this.scrollState, this.headerModel, this.onSortChange, this.onCollapse, this.onExpand, this.onSwipe, this.onFilterTap, this.onPollClick, this.onShareClick, this.onCommentTap, this.listState, this.visibleState, this.onTeamSelect, this.onPlayerSelect, this.onOddsSelect, this.onBannerSelect, this.onEventSelect, this.onHighlightSelect, this.onReplySelect, this.contentSlot, this.onSubscribeTap, this.onFaqTap, this.onRatingTap, this.onChatTap, this.onDismissTap, (LazyListScope) scope);
    }
}
