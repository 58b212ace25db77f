/*
 * The squad's line-up tab as one lazy list (plain Compose source of the compiled SquadLineUpComposable /
 * SquadLineUpLazyContent): selectors, the popular line-up, the players table by position, the staff and the
 * loaned-out players, then the footer ad. The list position starts from the state and goes back through
 * onSaveScrollState when the list leaves the composition.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorLazyColumn
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.squad.LoanedPlayersTitle
import com.valvorix.common.common_ui.presentation.compose.common.squad.SquadTableTitle
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableFooter
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableHeader
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableItem
import com.valvorix.common.common_ui.presentation.compose.common.team.TeamPopularLineupLegendView
import com.valvorix.common.common_ui.presentation.compose.common.team.TeamPopularLineupView
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupLegendUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_squad.presentation.models.EmptySquadItem
import com.valvorix.features.tags.feature_tag_squad.presentation.models.LoanedPlayersTableHeaderUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.LoanedPlayersTableItemUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.NumberedTitleUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadStaffUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TagTitleWithBackgroundUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

/**
 * Entry point of the line-up tab: it wraps squadLineUpLazyColumn in SquadListFrame and renames its
 * callbacks on the way. onRowItemClick becomes the switcher's onFilterSelected.
 * onOutfieldersHeaderItemClick serves header clicks of both the players table and the loaned
 * players table. onPlayerStatsViewClick reaches only rows of the players table, since loaned rows
 * get no item click.
 */
@Composable
fun SquadLineUpScreen(
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onYearSelected: (SelectorItemUIModel) -> Unit,
    onRowItemClick: (Any) -> Unit,
    onOutfieldersHeaderItemClick: (SquadStatItem) -> Unit,
    onPlayerStatsViewClick: (SquadStatItem) -> Unit,
    renderItems: ViewRenderItems,
    adsFooterBannerModel: AdsFooterBannerUIModel?,
    onSaveScrollState: (Int, Int) -> Unit,
    state: SquadScreenState,
    statefulBitmapLoader: StatefulBitmapLoader?,
) {
    // One scroll state for the players table and one for the loaned players table, so each table's
    // header scrolls with its own rows.
    val scrollState = rememberScrollState()
    // Both scroll states are remembered here, above the lazy list, so a table row that scrolls out
    // of view and is composed again picks up the same horizontal offset instead of starting at
    // zero.
    val loanedScrollState = rememberScrollState()
    // The trailing lambda is the LazyListScope content handed to SquadListFrame, which owns the
    // list state. The scroll states are passed in rather than created inside it, because code in a
    // LazyListScope builder is not composable and cannot call rememberScrollState.
    SquadListFrame(state = state, onSaveScrollState = onSaveScrollState) {
        // Entries come out in the order of renderItems, with the footer ad, when given, appended
        // after all of them.
        squadLineUpLazyColumn(
            items = renderItems,
            adsItem = adsFooterBannerModel,
            onPersonClick = onPersonClick,
            onSeasonSelected = onSeasonSelected,
            onYearSelected = onYearSelected,
            onFilterSelected = onRowItemClick,
            onHeaderItemClick = onOutfieldersHeaderItemClick,
            onPlayerStatsViewClick = onPlayerStatsViewClick,
            scrollState = scrollState,
            loanedScrollState = loanedScrollState,
        )
    }
}

/**
 * The frame both squad list tabs (line-up, best players) share: one lazy list that starts at the state's
 * saved position and hands the position back through onSaveScrollState when it leaves the composition.
 */
@Composable
internal fun SquadListFrame(
    state: SquadScreenState,
    onSaveScrollState: (Int, Int) -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The index and offset are only initial values: they position the list on its first
    // composition, and later changes to state do not move it. For example, firstVisibleItemIndex
    // 12 and firstVisibleItemScrollOffset 40 open the list with item 12 at the top, scrolled 40
    // pixels into it. rememberLazyListState is saveable, so a restored saved-instance position
    // takes precedence over these values.
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = state.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset,
    )
    // The lambda reads lazyListState when it runs, not when it is composed, so the reported
    // position is the last one the user scrolled to.
    OnDispose {
        // Both arguments are Int, so a swap would go unnoticed by the compiler. The callback gets
        // the index first and the offset second, the same pair that rememberLazyListState above
        // takes back as initial values.
        onSaveScrollState(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // contentPadding adds 8dp above the first entry and below the last inside the scrolled
        // content, so it scrolls away with them instead of staying as a fixed gap.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 8.dp),
            content = content,
        )
    }
}

/**
 * Turns each render item into one keyed lazy entry by its runtime type, and a type with no branch
 * yields an entry that draws nothing. A selector pick reports the item at the chosen index of that
 * selector's own items, so the index must be within them. Person ids from the popular line-up are
 * turned to text. A table row's null id is dropped, so clicking that row does nothing.
 */
private fun LazyListScope.squadLineUpLazyColumn(
    items: ViewRenderItems,
    adsItem: AdsFooterBannerUIModel?,
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onYearSelected: (SelectorItemUIModel) -> Unit,
    onFilterSelected: (Any) -> Unit,
    onHeaderItemClick: (SquadStatItem) -> Unit,
    onPlayerStatsViewClick: (SquadStatItem) -> Unit,
    scrollState: ScrollState,
    loanedScrollState: ScrollState,
) {
    // itemId is the entry key, so it must be unique across the list, the footer ad's id included,
    // or LazyColumn throws on the duplicate. Stable keys also keep each entry's remembered state
    // with its item when items move.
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

            is YearDropDownSelectorUIModel -> DropDownSelectorLazyColumn(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(top = 8.dp).padding(horizontal = 8.dp),
                model = item.selector,
                onItemSelected = { index -> onYearSelected(item.selector.items[index]) },
            )

            is NumberedTitleUIModel -> SquadTableTitle(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(8.dp),
                title = item.title,
            )

            is TeamPopularLineupUIModel -> TeamPopularLineupView(
                model = item,
                onTeamLineupPlayerClick = { id -> onPersonClick(id.toString()) },
            )

            is TeamPopularLineupLegendUIModel -> TeamPopularLineupLegendView(model = item)

            is SquadTableHeaderUIModel -> TableHeader(
                modifier = Modifier.applyMainBackground(item.backgroundMainType),
                header = item,
                onHeaderItemClick = onHeaderItemClick,
                scrollState = scrollState,
            )

            is SquadPlayer -> TableItem(
                player = item,
                onPersonClick = { id -> id?.let(onPersonClick) },
                onItemClick = onPlayerStatsViewClick,
                scrollState = scrollState,
                modifier = Modifier.applyMainBackground(item.backgroundMainType),
            )

            is SquadTableFooterUIModel -> TableFooter(
                modifier = Modifier.applyMainBackground(item.backgroundMainType),
                footer = item,
            )

            is SquadStaffUIModel -> Column(modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(8.dp)) {
                // Each staff entry becomes one text line made of its non-empty parts joined by
                // single spaces. For example, role "Coach", name "" and age "54" give "Coach 54"
                // with no double space. All three empty give an empty line, and an empty staff
                // list leaves only the padded column.
                item.staff.forEach { staff ->
                    Text(text = listOf(staff.role, staff.name, staff.age).filter { it.isNotEmpty() }.joinToString(" "))
                }
            }

            is TagTitleWithBackgroundUIModel -> LoanedPlayersTitle(
                modifier = Modifier.applyMainBackground(item.backgroundMainType),
                title = item.title,
            )

            is LoanedPlayersTableHeaderUIModel -> TableHeader(
                header = item.tableHeaderUIModel,
                onHeaderItemClick = onHeaderItemClick,
                scrollState = loanedScrollState,
            )

            is LoanedPlayersTableItemUIModel -> TableItem(
                player = item.tableUIModel,
                onPersonClick = { id -> id?.let(onPersonClick) },
                scrollState = loanedScrollState,
                modifier = Modifier.applyMainBackground(item.tableUIModel.backgroundMainType),
            )

            is EmptySquadItem -> EmptyData(
                icon = com.valvorix.common.common_resources.R.drawable.ic_empty_placeholder,
                text = com.valvorix.common.common_strings.R.string.empty_list_placeholder,
            )

            is VerticalSpaceUIModel -> Spacer(modifier = Modifier.fillMaxWidth().height(item.sizeDp.dp))

            else -> Unit
        }
    }
    // The footer ad is a separate entry after all render items rather than one of them, so it is
    // always last. With a null model the list simply ends at the last render item.
    if (adsItem != null) {
        item(key = adsItem.id) {
            AdsFooterComponent(modifier = Modifier.fillMaxWidth(), screenName = "Squad", item = adsItem)
        }
    }
}
