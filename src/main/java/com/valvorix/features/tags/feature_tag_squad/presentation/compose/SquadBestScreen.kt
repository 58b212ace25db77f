/*
 * The squad's best players tab as one lazy list (plain Compose source of the compiled SquadBestComposable /
 * SquadBestLazyContent): the season and tournament selectors, the stat search field and one block of top
 * players per statistic, then the footer ad.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorLazyColumn
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.SearchField
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_squad.presentation.models.EmptySquadItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SearchFieldUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

/**
 * Passes the screen state and the scroll callback to SquadListFrame and fills its list from
 * renderItems followed by the footer ad. onRowItemClick is passed on as the filter-button
 * callback.
 */
@Composable
fun SquadBestScreen(
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onRowItemClick: (Any) -> Unit,
    onStatSearch: (String) -> Unit,
    renderItems: ViewRenderItems,
    adsFooterBannerModel: AdsFooterBannerUIModel?,
    onSaveScrollState: (Int, Int) -> Unit,
    state: SquadScreenState,
    statefulBitmapLoader: StatefulBitmapLoader?,
) {
    SquadListFrame(state = state, onSaveScrollState = onSaveScrollState) {
        // The lambda runs as SquadListFrame's list content, with LazyListScope as its receiver.
        squadBestItems(
            items = renderItems,
            adsItem = adsFooterBannerModel,
            onPersonClick = onPersonClick,
            onSeasonSelected = onSeasonSelected,
            onTournamentSelected = onTournamentSelected,
            onShowFullStatsClicked = onShowFullStatsClicked,
            onFilterSelected = onRowItemClick,
            onStatSearch = onStatSearch,
        )
    }
}

/**
 * Adds one lazy item per render item in the order given, then the footer ad as the last separate
 * item.
 */
private fun LazyListScope.squadBestItems(
    items: ViewRenderItems,
    adsItem: AdsFooterBannerUIModel?,
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onFilterSelected: (Any) -> Unit,
    onStatSearch: (String) -> Unit,
) {
    // Compose needs keys that are unique within the list, so two render items with the same itemId
    // make the list fail. Stable keys also let rows keep their state when the list changes. Each
    // selector gives back an index that is turned into a model, so picking the third season row
    // calls onSeasonSelected(selector.items[2]). A render item of any other type takes a slot but
    // draws nothing.
    items(items = items.items, key = { item: ListItem -> item.itemId }) { item ->
        when (item) {
            is HeaderAdsBannerUIModel -> AdHeaderBanner(modifier = Modifier.fillMaxWidth(), screenKey = "Squad", ad = item)

            is SquadButtonSwitcherUIModel -> ButtonsSwitcherRow(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                model = item.buttons,
                onButtonSelect = onFilterSelected,
            )

            is SeasonDropDownSelectorUIModel -> DropDownSelectorLazyColumn(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(top = 8.dp).padding(horizontal = 8.dp),
                model = item.selector,
                onItemSelected = { index -> onSeasonSelected(item.selector.items[index]) },
            )

            is TournamentDropDownSelectorUIModel -> DropDownSelectorColumn(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(horizontal = 8.dp),
                model = item.selector,
                onItemSelected = { index -> onTournamentSelected(item.selector.items[index]) },
            )

            is SearchFieldUIModel -> SearchField(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(8.dp),
                text = item.title,
                hint = "",
                isClearVisible = item.title.isNotEmpty(),
                onSearch = onStatSearch,
            )

            // One statistic's top players; its title opens the full ranking of that statistic.
            is TopPlayersRankStatsUIModel -> Column(modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(8.dp)) {
                // The title takes taps only when showFullStatsButton is set; it sends the block's
                // statAttribute, not its title.
                Text(
                    text = item.statAttributeTitle,
                    modifier = Modifier.clickable(enabled = item.showFullStatsButton) { onShowFullStatsClicked(item.statAttribute) },
                )
                // The player rows are built with a plain forEach inside one lazy item, so all the
                // rows of a block are composed together. Tapping a row sends that player's tagId.
                item.players.forEach { player ->
                    Row(modifier = Modifier.fillMaxWidth().clickable { onPersonClick(player.tagId) }) {
                        // weight(1f) gives the name all the width left over, which pushes the
                        // value to the row's end.
                        Text(text = player.playerName, modifier = Modifier.weight(1f))
                        // statValue is already text and is shown without formatting.
                        Text(text = player.statValue)
                    }
                }
            }

            is EmptySquadItem -> EmptyData(
                icon = com.valvorix.common.common_resources.R.drawable.ic_empty_placeholder,
                text = com.valvorix.common.common_strings.R.string.empty_list_placeholder,
            )

            is VerticalSpaceUIModel -> Spacer(modifier = Modifier.fillMaxWidth().height(item.sizeDp.dp))

            else -> Unit
        }
    }
    // With no ad model the list just ends after the render items.
    if (adsItem != null) {
        // Shares one key space with the render items, so adsItem.id must not equal any itemId.
        item(key = adsItem.id) {
            // The screen name matches the header banner's screenKey, "Squad".
            AdsFooterComponent(modifier = Modifier.fillMaxWidth(), screenName = "Squad", item = adsItem)
        }
    }
}
