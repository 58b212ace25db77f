package com.valvorix.feature_tags_main_feed.presentation.adapter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonNewsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayerLastMatchStatsWidgetDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.StatisticsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.TeamRankInTournamentDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.TransfersWidgetDelegate
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.MainFeedDelegates
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.PlayersRecommendationDelegate
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.TeamInformationDelegates

/**
 * Every item type the feed can hold needs a delegate here, or the delegates manager finds none for
 * it. Registration order fixes the view type ids, and when two delegates accept the same item the
 * one added first is used.
 */
class TagMainFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openNewsListener: (Any, Boolean) -> Unit,
    openMatchListener: (String) -> Unit,
    openPostsListener: (Any) -> Unit,
    onStatisticSeasonClick: () -> Unit,
    onKeyStatisticsClick: () -> Unit,
    onStatisticRankingStatsClick: () -> Unit,
    onPlayerClick: (id: String) -> Unit,
    rankingStatsShown: () -> Unit,
    retryClickListener: () -> Unit,
    reportClickListener: (String, String) -> Unit,
    adShownListener: (Int) -> Unit,
    adClickListener: (Any) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onBlogClicked: (String) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    rankingStatsPlayerClickListener: (String) -> Unit,
    onAllTransfersClick: () -> Unit,
    onTransferClick: (String) -> Unit,
    onSaveTransferWidgetState: (Any) -> Unit,
    onSavePlayerRecommendationsContainerState: (Parcelable) -> Unit,
    onInformationWidgetTagClick: (TagCategory) -> Unit,
    onInformationWidgetItemClick: (String) -> Unit,
    onTeamRankTournamentSelected: (String?) -> Unit,
    onAdminPostMenuClick: (String) -> Unit,
    onDeletePostClick: (String) -> Unit,
    onFavoriteClick: (String) -> Unit,
    onFullMatchStatsClick: (Any) -> Unit,
    onTransfersByTournamentWidgetTournamentClick: (String) -> Unit,
    onAllTransfersByTournamentClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    bitmapLoader: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<ListItem>>().apply {
        // teaserHeader never matches an item, yet it still takes a view type slot and shifts the
        // ids of every delegate added after it.
        addDelegate(
            MainFeedDelegates.teaserHeader()
        )
        addDelegate(
            MainFeedDelegates.header()
        )
        addDelegate(
            StatisticsDelegates.createRankingStatsDelegate(
                hideTitleOnEmpty = rankingStatsShown,
                onAllStatisticsClick = onStatisticRankingStatsClick,
                rankingStatsPlayerClickListener = rankingStatsPlayerClickListener
            )
        )
        addDelegate(
            StatisticsDelegates.createSeasonStatsDelegate(
                onAllStatisticsClick = onStatisticSeasonClick,
                onKeyStatisticsClick = onKeyStatisticsClick,
                bitmapLoader = bitmapLoader
            )
        )
        // This ad delegate gets the lifecycle owner and screen key for its show and click
        // listeners. Because it is added before the base ad delegate, it wins for any item that
        // both accept.
        addDelegate(
            adsDelegatesProvider.createDelegate(
                adShownListener = adShownListener,
                adClickListener = adClickListener,
                lifecycleOwner = lifecycleOwner,
                screenKey = screenKey
            )
        )
        // Registered with no listeners.
        addDelegate(adsDelegatesProvider.createBaseDelegate())
        // Posts render in teaser mode in this feed; news does the same below.
        addDelegate(
            CommonPostsDelegates.createPostWithVoteDelegate(
                openPostListener = openPostsListener,
                reportClickListener = reportClickListener,
                commentsClickListener = onPostCommentsClick,
                reportDialogShownListener = reportDialogShownListener,
                blogClickListener = onBlogClicked,
                onDeleteClick = onDeletePostClick,
                showBlog = true,
                onAdminMenuClick = onAdminPostMenuClick,
                onPremiumClick = onPremiumClick
            )
        )
        addDelegate(
            CommonPostsDelegates.createLoaderDelegate()
        )
        addDelegate(CommonTagsDelegates.tagInfo())
        addDelegate(CommonNewsDelegates.emptyDelegate())
        addDelegate(
            CommonNewsDelegates.newsDelegate(
                clickListener = openNewsListener,
                isTeaserModeEnabled = true,
                onCommentsClick = onNewsCommentsClick
            )
        )
        // onTransferClick is shared by the transfers widget and the per-tournament transfer rows,
        // so both open a transfer the same way.
        addDelegate(
            TransfersWidgetDelegate.createWidgetDelegate(
                onAllTransfersClick,
                onTransferClick,
                onSaveTransferWidgetState
            )
        )
        // Header, item and footer together form the transfers-by-tournament block. Each part is
        // its own list item.
        addDelegate(
            TransfersWidgetDelegate.createHeaderDelegate(onTransfersByTournamentWidgetTournamentClick)
        )
        addDelegate(
            TransfersWidgetDelegate.createItemDelegate(onTransferClick)
        )
        addDelegate(
            TransfersWidgetDelegate.createFooterDelegate(onAllTransfersByTournamentClick)
        )
        // bitmapLoader may be null here, as in the season stats delegate. openMatchListener is
        // also used by the player last-match widget.
        addDelegate(
                CommonMatchTeaserDelegates.createTeaserItem(
                    bitmapLoader = bitmapLoader,
                    openMatchListener,
                    onFavoriteClick,
                    onMatchBettingOddsClick
                )
        )
        // The feed uses the stateful variant, which hands the nested container state out as a
        // Parcelable. PlayersRecommendationAdapter uses the plain one.
        addDelegate(
            PlayersRecommendationDelegate.playerRecommendationContainer(
                onPlayerClick,
                onSavePlayerRecommendationsContainerState
            )
        )
        addDelegate(
            TeamInformationDelegates.createDelegate(onInformationWidgetTagClick, onInformationWidgetItemClick)
        )
        addDelegate(
            TeamRankInTournamentDelegates.createDelegate(onTeamRankTournamentSelected)
        )
        addDelegate(
            PlayerLastMatchStatsWidgetDelegate.createDelegate(onFullMatchStatsClick, openMatchListener)
        )
        addDelegate(
            CommonDelegates.createLoadMoreDelegate()
        )
        addDelegate(
            CommonDelegates.createVerticalSpaceDelegate()
        )
        addDelegate(
            CommonDelegates.createErrorWithActionDelegate(retryClickListener)
        )
    }
) {

    // AsyncListDiffer diffs off the main thread, so the shown items change after this returns.
    // Passing the same list instance again is ignored.
    fun updateData(data: List<ListItem>) {
        this.setItems(data)
    }

}
