/*
 * Turns the broadcast screen state into the ordered rows of the list: a top spacer, an optional
 * header banner, the header with sort selector and type switcher, then either the broadcast
 * messages or the key match events, optionally interleaved with banner ads. Messages and events
 * come from two separate UI mappers, and the sort type reverses each list before it is shown. An
 * empty render result is returned whenever neither list has content.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.mapper

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper as MatchBroadcastMessageUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastMessagesHeaderUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState

class MatchBroadcastMapper(
    private val resourceManager: ResourceManager,
    private val matchBroadcastMessageUIMapper: MatchBroadcastMessageUIMapper,
    private val broadcastMatchEventsUIMapper: BroadcastMatchEventsUIMapper
) {

    fun buildRenderItems(state: MatchBroadcastScreenState): ViewRenderItems {
        // First exit, checked on the raw data, when there are no broadcast entries and no events
        // data at all.
        if (state.data?.broadcast.isNullOrEmpty() && state.data?.matchEventsData == null) {
            return ViewRenderItems()
        }

        val items = mutableListOf<ListItem>()
        // The broadcast values are reversed for every sort type except OLD, and the result is
        // mapped to UI rows; with no broadcast, the list is empty.
        var broadcastList: List<ListItem> = state.data?.broadcast?.values?.toList()?.let { broadcast ->
            val broadcastList = if (state.broadcastSortType != BroadcastSortType.OLD) {
                broadcast.reversed()
            } else {
                broadcast
            }

            matchBroadcastMessageUIMapper.mapMessages(broadcastList)
        } ?: emptyList()
        var keyEventsList = getMatchEvents(state)
        // Key events are reversed only for OLD, which is the opposite case from the broadcast
        // reversal above.
        if (state.broadcastSortType == BroadcastSortType.OLD) {
            keyEventsList = keyEventsList.reversed()
        }
        // Second exit, on the mapped lists: events data may be present yet map to nothing, so the
        // first check alone does not ensure there is content.
        if (keyEventsList.isEmpty() && broadcastList.isEmpty()) {
            return ViewRenderItems()
        }
        items += VerticalSpaceUIModel(
            id = "$MATCH_BROADCAST_TOP_SPACE_ITEM_ID",
            sizeDp = 16
        )
        state.adsHeaderBannerUIModel?.let(items::add)

        // The switcher is offered only when both lists have rows; with one empty list the header
        // shows just the sort selector.
        val showTypeSwitcher = broadcastList.isNotEmpty() && keyEventsList.isNotEmpty()

        val selectedType = state.broadcastSwitcherType

        val broadcastMessagesHeaderUIModel = MatchBroadcastMessagesHeaderUIModel(
            id = "$MATCH_BROADCAST_MESSAGES_HEADER_ITEM_ID",
            selectedType = selectedType,
            sortSelectorModel = SelectorUIModel(
                id = MATCH_BROADCAST_MESSAGES_SELECTOR_ITEM_ID,
                title = when (state.broadcastSortType) {
                    BroadcastSortType.OLD -> resourceManager.getString(StringResourceIds.broadcastSortOld)
                    BroadcastSortType.NEW -> resourceManager.getString(StringResourceIds.broadcastSortNew)
                },
                items = listOf(
                    SelectorItemUIModel(
                        title = resourceManager.getString(StringResourceIds.broadcastSortNew),
                        payload = BroadcastSortType.NEW
                    ),
                    SelectorItemUIModel(
                        title = resourceManager.getString(StringResourceIds.broadcastSortOld),
                        payload = BroadcastSortType.OLD
                    )
                )
            ),
            showTypeSwitcher = showTypeSwitcher
        )
        items += broadcastMessagesHeaderUIModel
        // ALL keeps the broadcast messages as the rows, while KEY swaps in the key events; if KEY
        // is selected and there are no events, no rows follow the header.
        when (selectedType) {
            BroadcastSwitcherType.ALL -> Unit
            BroadcastSwitcherType.KEY -> broadcastList = keyEventsList
        }
        // With an ad model present, banners are woven into the rows; otherwise the rows are added
        // unchanged.
        state.adsBannerModel?.let { adModel ->
            items += insertBannerAds(broadcastList, adModel)
        } ?: run {
            items += broadcastList
        }

        return ViewRenderItems(list = items)
    }

    private fun getMatchEvents(
        state: MatchBroadcastScreenState
    ) = state.data?.matchEventsData?.let {
        broadcastMatchEventsUIMapper.mapEvents(it)
    } ?: emptyList()

    /**
     * Copies the rows and puts a banner right after each banner position; for 15 rows, banners
     * follow indices 4 and 14. The banner after index 14 is BOTTOM_ROUNDED because it follows the
     * last row, and embedding the index gives each banner its own id.
     */
    private fun insertBannerAds(
        list: List<ListItem>,
        adModel: AdsBannerModel
    ): List<ListItem> = buildList {
        list.forEachIndexed { index, item ->
            add(item)
            if (isBannerPosition(index)) {
                val id = "${MATCH_BROADCAST_MESSAGES_BANNER_AD_ITEM_ID}_${index}_item_id"
                add(
                    MatchBannerAdUIModel(
                        id = id,
                        adUnitId = adModel.adUnitId,
                        backgroundMainType = if (index == list.lastIndex) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT
                    )
                )
            }
        }
    }

    // A banner goes after the fifth item and then after every tenth one.
    private fun isBannerPosition(index: Int) =
        index >= 4 && (index == 4 || (index - 4) % 10 == 0)

    private companion object {
        private const val MATCH_BROADCAST_TOP_SPACE_ITEM_ID = "match_broadcast_top_space_item_id"
        private const val MATCH_BROADCAST_MESSAGES_HEADER_ITEM_ID = "match_broadcast_messages_header_item_id"
        private const val MATCH_BROADCAST_MESSAGES_SELECTOR_ITEM_ID = "match_broadcast_messages_selector_item_id"
        private const val MATCH_BROADCAST_MESSAGES_BANNER_AD_ITEM_ID = "match_broadcast_messages_banner_ad"
    }
}
