/*
 * Builds the RecyclerView adapter for the tag table screen, which renders one mixed list of Any.
 * The list can hold filters, the table title, header, rows, legend and footer, playoff duels with
 * a round switcher, match teasers, player ranking stats, ads, and the empty, loader, load-more and
 * error states. New lists are diffed off the main thread through ItemDiffCallback, and each item
 * is drawn by a registered delegate that accepts its type. The adapter keeps no state of its own;
 * every click and scroll hook is passed from the constructor to the delegates that use it.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableFiltersDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayoffDuelsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.StatisticsDelegates
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.core.core_ads.presentation.adapter.delegate.AdsDelegates
import com.valvorix.features.tags.feature_tag_table.presentation.adapter.delegates.TableDelegates

/**
 * AdapterDelegatesManager hands each item to the first delegate in registration order that reports
 * it can handle it, so a broader delegate placed earlier would shadow a later one. The scrollable
 * header and the rows share one scrollSyncMediator, and the title, header and rows share one
 * bitmapLoader; both may be null and are passed on unchanged. matchClickListener serves both the
 * table rows and the duels, while teasers use onMatchClick. The ranking-stats delegate is cast to
 * AdapterDelegate<List<Any>> to match the manager's list type, and its shown callback is an empty
 * lambda.
 */
internal class TagTableAdapter(
    itemSelected: (TableFilterOption) -> Unit,
    scrollSyncMediator: ScrollChangeMediator?,
    teamClickListener: (String) -> Unit,
    matchClickListener: (String) -> Unit,
    retryClickListener: () -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
    onFavoriteClick: (MatchTeaserUIModel) -> Unit,
    onMatchClick: (String) -> Unit,
    onRankingStatsPlayerClick: (String) -> Unit,
    onFullStatisticsClick: () -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    onTableValueClick: (TableClickableValueModel) -> Unit,
    onClickableValueHintClick: () -> Unit,
    onHintDismiss: () -> Unit,
    onFirstClickableValueViewShown: (View) -> Unit,
    bitmapLoader: CheckableBitmapLoader?,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        CommonTableFiltersDelegate.filterSelectorDelegate(itemSelected),
        TableDelegates.filtersDelegate(itemSelected),
        CommonTableDelegates.tableTitleDelegate(bitmapLoader),
        CommonDelegates.verticalSpace(),
        CommonMatchTeaserDelegates.createTeaserItem(
            onMatchClick = onMatchClick,
            onFavoriteClick = onFavoriteClick,
            onMatchBettingOddsClick = onMatchBettingOddsClick,
        ),
        AdsDelegates.bannerAdDelegate(),
        AdsDelegates.nativeAdDelegate(),
        CommonTableDelegates.scrollableTableHeaderDelegate(scrollSyncMediator, bitmapLoader),
        CommonTableDelegates.tableLegendDelegate(),
        CommonTableDelegates.tableFooterDelegate(),
        CommonTableDelegates.tableRowsDelegate(
            teamClickListener = teamClickListener,
            matchClickListener = matchClickListener,
            syncScrolling = scrollSyncMediator,
            onClickableValueClick = onTableValueClick,
            onFirstClickableValueViewShown = onFirstClickableValueViewShown,
            bitmapLoader = bitmapLoader,
        ),
        PlayoffDuelsDelegates.duelsDelegate(
            matchClickListener = matchClickListener,
            onDuelExpandToggle = onDuelExpandToggle,
        ),
        PlayoffDuelsDelegates.roundSwitcherDelegate(
            onPreviousRoundClick = onPreviousRoundClick,
            onNextRoundClick = onNextRoundClick,
        ),
        @Suppress("UNCHECKED_CAST")
        (StatisticsDelegates.createRankingPlayersStatsDelegate(
            rankingStatsShown = {},
            openFullStatisticsClickListener = onFullStatisticsClick,
            playerClickListener = onRankingStatsPlayerClick,
        ) as AdapterDelegate<List<Any>>),
        TableDelegates.emptyDelegate(),
        TableDelegates.loaderDelegate(),
        CommonDelegates.loadMore(),
        CommonDelegates.errorWithAction(retryClickListener),
    ),
)
