/*
 * Assembles the single adapter for the tag main feed. Every item kind the feed can show gets a
 * delegate in one manager: headers, statistics, ads, posts, news, transfers, match teasers, player
 * recommendations, team widgets, paging and error rows. Each delegate takes only the callbacks it
 * needs from the constructor. Items arrive through updateData, and the list differ compares them
 * with ItemDiffCallback. For each item the manager picks the first registered delegate that
 * accepts it, and forAnyList widens delegates typed for narrower lists so they fit this Any list.
 */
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
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayerLastMatchStatsWidgetDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.StatisticsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.TeamRankInTournamentDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.TransfersWidgetDelegate
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.MainFeedDelegates
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.PlayersRecommendationDelegate
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.TeamInformationDelegates

/**
 * None of the parameters is kept as a field. The listeners, lifecycle owner, screen key and
 * optional bitmap loader are all used up while building delegates, so changing one later needs a
 * new adapter.
 */
class TagMainFeedAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    openNewsListener: (id: String, link: String) -> Unit,
    openMatchListener: (String) -> Unit,
    openPostsListener: (Any) -> Unit,
    onStatisticSeasonClick: () -> Unit,
    onKeyStatisticsClick: () -> Unit,
    onStatisticRankingStatsClick: () -> Unit,
    onPlayerClick: (id: String) -> Unit,
    rankingStatsShown: () -> Unit,
    retryClickListener: () -> Unit,
    reportClickListener: (String, String) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    onPostCommentsClick: (String) -> Unit,
    onNewsCommentsClick: (String) -> Unit,
    onBlogClicked: (String) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    rankingStatsPlayerClickListener: (String) -> Unit,
    onAllTransfersClick: () -> Unit,
    onTransferClick: (String) -> Unit,
    onSaveTransferWidgetState: (Parcelable) -> Unit,
    onSavePlayerRecommendationsContainerState: (Parcelable) -> Unit,
    onInformationWidgetTagClick: (String) -> Unit,
    onInformationWidgetItemClick: (String) -> Unit,
    onTeamRankTournamentSelected: (String) -> Unit,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: (String) -> Unit,
    onFavoriteClick: (MatchTeaserUIModel) -> Unit,
    onFullMatchStatsClick: (String) -> Unit,
    onTransfersByTournamentWidgetTournamentClick: (String) -> Unit,
    onAllTransfersByTournamentClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    bitmapLoader: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager<List<Any>>().apply {
        // Order of registration sets each delegate's view type number and decides which delegate
        // wins when two accept the same item. teaserHeader accepts no item, so this first entry
        // only holds a view type slot and never draws a row.
        addDelegate(
            MainFeedDelegates.teaserHeader().forAnyList()
        )
        addDelegate(
            MainFeedDelegates.header().forAnyList()
        )
        // The ranking block takes three separate callbacks. One is reported when the block is
        // shown, one opens the full statistics, and one carries the tapped player's id.
        addDelegate(
            StatisticsDelegates.createRankingPlayersStatsDelegate(
                rankingStatsShown = rankingStatsShown,
                openFullStatisticsClickListener = onStatisticRankingStatsClick,
                playerClickListener = rankingStatsPlayerClickListener
            ).forAnyList()
        )
        // Gets the same nullable bitmapLoader instance as the match teaser delegate further down.
        addDelegate(
            StatisticsDelegates.createKeyStatisticsDelegate(
                onStatisticSeasonClick = onStatisticSeasonClick,
                onKeyStatisticsClick = onKeyStatisticsClick,
                bitmapLoader = bitmapLoader
            ).forAnyList()
        )
        // Delegates added without forAnyList already return a type that fits the manager's Any
        // list. This ad delegate also gets the lifecycle owner and screen key, and its shown and
        // click listeners each receive a String.
        addDelegate(
            adsDelegatesProvider.createDelegate(
                adShownListener = adShownListener,
                adClickListener = adClickListener,
                lifecycleOwner = lifecycleOwner,
                screenKey = screenKey
            )
        )
        // A second, base ad delegate from the same factory. It comes after the listener-driven
        // one, so it is checked later in first-match order.
        addDelegate(adsDelegatesProvider.createBaseDelegate())
        // showBlog is fixed to true in this feed. The open, report, comment, blog, delete, admin
        // menu and premium actions of a post all go back through constructor callbacks.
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
        addDelegate(CommonTagsDelegates.tagInfo().forAnyList())
        addDelegate(CommonNewsDelegates.emptyDelegate())
        addDelegate(
            CommonNewsDelegates.newsDelegate(
                openNewsListener = openNewsListener,
                commentsClickListener = onNewsCommentsClick
            )
        )
        // onSaveTransferWidgetState receives a Parcelable, which lets the caller keep the widget's
        // own state. onTransferClick is shared with the single transfer item delegate below.
        addDelegate(
            TransfersWidgetDelegate.createWidgetDelegate(
                onAllTransfersClick,
                onTransferClick,
                onSaveTransferWidgetState
            )
        )
        // The header, item and footer delegates form the rows of transfers by tournament. Header
        // clicks go to the tournament callback, and footer clicks go to the callback for all
        // transfers by tournament.
        addDelegate(
            TransfersWidgetDelegate.createHeaderDelegate(onTransfersByTournamentWidgetTournamentClick)
        )
        addDelegate(
            TransfersWidgetDelegate.createItemDelegate(onTransferClick)
        )
        addDelegate(
            TransfersWidgetDelegate.createFooterDelegate(onAllTransfersByTournamentClick)
        )
        // bitmapLoader may be null here, as in the key statistics delegate. openMatchListener is
        // also used by the player last-match widget.
        addDelegate(
                CommonMatchTeaserDelegates.createTeaserItem(
                    bitmapLoader = bitmapLoader,
                    openMatchListener,
                    onFavoriteClick,
                    onMatchBettingOddsClick
                )
        )
        // The container's state callback may receive null. The let drops null, so
        // onSavePlayerRecommendationsContainerState only ever gets a non-null Parcelable.
        addDelegate(
            PlayersRecommendationDelegate.playerRecommendationContainer(
                onPlayerClick
            ) { state -> state?.let(onSavePlayerRecommendationsContainerState) }.forAnyList()
        )
        // Clicks on a tag and clicks on an item of the team information widget go to two separate
        // String callbacks.
        addDelegate(
            TeamInformationDelegates.teamInformationWidget(onInformationWidgetTagClick, onInformationWidgetItemClick)
        )
        addDelegate(
            TeamRankInTournamentDelegates.widget(onTeamRankTournamentSelected)
        )
        addDelegate(
            PlayerLastMatchStatsWidgetDelegate.createDelegate(onFullMatchStatsClick, openMatchListener)
        )
        // The load-more row, vertical spacer and error row come after all the content delegates.
        addDelegate(
            CommonDelegates.loadMore()
        )
        addDelegate(
            CommonDelegates.verticalSpace()
        )
        // The error row only reports the retry click to retryClickListener, and reloading is left
        // to the caller.
        addDelegate(
            CommonDelegates.errorWithAction(retryClickListener)
        )
    }
) {

    // Kotlin's List is covariant, so a List<ListItem> fits setItems here. The differ compares in
    // the background and shows the new rows once that finishes. Passing the very same list
    // instance again is ignored by AsyncListDiffer.
    fun updateData(data: List<ListItem>) {
        this.setItems(data)
    }

}

/**
 * The delegates of this feed are written against lists of ListItem, Any or Any?; each checks its
 * own item type, so any of them can serve the feed's list.
 */
@Suppress("UNCHECKED_CAST")
private fun AdapterDelegate<out List<*>>.forAnyList(): AdapterDelegate<List<Any>> = this as AdapterDelegate<List<Any>>
