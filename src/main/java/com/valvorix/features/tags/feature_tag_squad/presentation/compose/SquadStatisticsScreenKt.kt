/*
 * Renders the squad statistics screen as one lazy list, picking a widget for each entry of
 * ViewRenderItems by its runtime type and adding an optional footer ad after the entries.
 * SquadStatisticsContent owns the scroll state. Its lazy list state starts from the position
 * stored in SquadScreenState, and the current position is sent back through onSaveScrollState from
 * an OnDispose block. It also creates two ScrollStates: the goalkeeper table header and rows
 * receive one, and the outfield table header and rows receive the other. squadStatisticsLazyColumn
 * gets these states and all callbacks, and it passes user selections upward as untyped values.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorLazyColumn
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsPlayersWidget
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableFooter
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableHeader
import com.valvorix.common.common_ui.presentation.compose.common.squad.TableItem
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableHeaderUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.GoalkeepersTableUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SquadButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState

/**
 * Stateless apart from remembered scroll state, so every list change arrives through items and
 * adsItem. The default empty ViewRenderItems draws only the footer ad when adsItem is set, or an
 * empty list otherwise.
 */
@Composable
fun SquadStatisticsContent(
    onPersonClick: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    bitmapCapture: StatefulBitmapLoader?,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onFilterSelected: (Any) -> Unit,
    onOutfieldersHeaderItemClick: (SquadStatItem) -> Unit,
    onGoalkeepersHeaderItemClick: (SquadStatItem) -> Unit,
    items: ViewRenderItems = ViewRenderItems(),
    adsItem: AdsFooterBannerUIModel? = null,
    onSaveScrollState: (Int, Int) -> Unit,
    state: SquadScreenState,
) {
    // Both states are remembered here, above the list, rather than inside each row. A row that
    // scrolls out of view and back therefore finds the same ScrollState object, and every row of
    // one table shares it.
    val outfieldsScrollState = rememberScrollState()
    val goalkeepersScrollState = rememberScrollState()
    // The initial values are used only when the state is first created. If
    // state.firstVisibleItemIndex changes on a later recomposition, the list does not move. For
    // example, index 5 and offset 120 open the list with item 5 at the top, shifted up by 120
    // pixels.
    val lazyListState: LazyListState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = state.firstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset,
        )

    // The lambda reads lazyListState when OnDispose runs it. It captures the position at that
    // moment, not the one from the first composition.
    OnDispose {
        saveScrollState(
            onSaveScrollState = onSaveScrollState,
            lazyListState = lazyListState,
        )
    }

    // The outer Box adds nothing to the layout beyond filling the available space. The LazyColumn
    // is its only child.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The 8.dp vertical content padding sits before the first item and after the last one,
        // including the footer ad. It scrolls with the content instead of clipping it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // All item emission is delegated to the LazyListScope extension below, which receives
            // both table ScrollStates.
            squadStatisticsLazyColumn(
                items = items,
                adsItem = adsItem,
                onFilterSelected = onFilterSelected,
                onSeasonSelected = onSeasonSelected,
                onTournamentSelected = onTournamentSelected,
                bitmapCapture = bitmapCapture,
                onShowFullStatsClicked = onShowFullStatsClicked,
                onPersonClick = onPersonClick,
                onShowBestPlayersClick = onShowBestPlayersClick,
                onGoalkeepersHeaderItemClick = onGoalkeepersHeaderItemClick,
                goalkeepersScrollState = goalkeepersScrollState,
                onOutfieldersHeaderItemClick = onOutfieldersHeaderItemClick,
                outfieldsScrollState = outfieldsScrollState,
            )
        }
    }
}

/**
 * Reports index first and offset second, the same order rememberLazyListState takes them in. The
 * caller must store them in that order, or the restored position will be wrong.
 */
private fun saveScrollState(
    onSaveScrollState: (Int, Int) -> Unit,
    lazyListState: LazyListState,
) {
    onSaveScrollState(
        lazyListState.firstVisibleItemIndex,
        lazyListState.firstVisibleItemScrollOffset,
    )
}

/**
 * Emits one keyed item per entry in items.items, then at most one extra item for the footer ad.
 * Each click and selection is forwarded unchanged to the matching callback.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.squadStatisticsLazyColumn(
    items: ViewRenderItems,
    adsItem: AdsFooterBannerUIModel?,
    onFilterSelected: (Any) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onTournamentSelected: (SelectorItemUIModel) -> Unit,
    bitmapCapture: StatefulBitmapLoader?,
    onShowFullStatsClicked: (PlayerStatAttribute) -> Unit,
    onPersonClick: (String) -> Unit,
    onShowBestPlayersClick: () -> Unit,
    onGoalkeepersHeaderItemClick: (SquadStatItem) -> Unit,
    goalkeepersScrollState: ScrollState,
    onOutfieldersHeaderItemClick: (SquadStatItem) -> Unit,
    outfieldsScrollState: ScrollState,
) {
    // itemId is the Compose key, so it must be unique within the list. LazyColumn rejects
    // duplicate keys at runtime. Stable keys also let animateItem animate moves, insertions and
    // removals instead of redrawing rows in place.
    items(
        items = items.items,
        key = { item: ListItem -> item.itemId },
    ) { item ->
        Box(
            modifier = Modifier.animateItem(),
        ) {
            // Any type not matched below falls to else. It still takes a keyed slot containing an
            // empty Box, so it draws nothing but keeps its key.
            when (item) {
                is HeaderAdsBannerUIModel -> {
                    // The header ad receives the same placeholder string as the footer ad at the
                    // end of the list.
                    AdHeaderBanner(
                        modifier = Modifier.fillMaxWidth(),
                        screenKey = "Squad",
                        ad = item,
                    )
                }

                is SquadButtonSwitcherUIModel -> {
                    // Whatever ButtonsSwitcherRow passes on selection goes to onFilterSelected as
                    // Any. The caller must cast it back itself.
                    ButtonsSwitcherRow(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                        model = item.buttons,
                        onButtonSelect = onFilterSelected,
                    )
                }

                is SeasonDropDownSelectorUIModel -> {
                    // The season selector uses the lazy-column variant and the tournament selector
                    // below uses the column variant. Each gets its own background type field and
                    // its own selection callback.
                    DropDownSelectorLazyColumn(
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType)
                                .padding(top = 8.dp)
                                .padding(horizontal = 8.dp),
                        model = item.selector,
                        onItemSelected = { index -> onSeasonSelected(item.selector.items[index]) },
                    )
                }

                is TournamentDropDownSelectorUIModel -> {
                    DropDownSelectorColumn(
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType)
                                .padding(horizontal = 8.dp),
                        model = item.selector,
                        onItemSelected = { index -> onTournamentSelected(item.selector.items[index]) },
                    )
                }

                is RankStatsItem -> {
                    // The bitmapModifier lambda is wrapped in remember so the same function
                    // instance is reused across recompositions of this row while bitmapCapture
                    // stays the same.
                    RankStatsPlayersWidget(
                        bitmapCache = bitmapCapture,
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType)
                                .padding(horizontal = 0.dp, vertical = 8.dp),
                        bitmapModifier =
                            remember(bitmapCapture) {
                                { modifier: Modifier, key: String, playerId: Int ->
                                    val cache = bitmapCapture
                                    // Copying bitmapCapture into a local val lets Kotlin
                                    // smart-cast it to non-null in the else branch. When there is
                                    // no loader, the modifier is returned unchanged and nothing is
                                    // captured.
                                    if (cache == null) {
                                        modifier
                                    } else {
                                        // The same key is passed as both personKey and tag,
                                        // together with the player's numeric id.
                                        modifier.attachBitmapCapture(
                                            capture = cache,
                                            widgetKey = key,
                                            itemKey = key,
                                            position = playerId,
                                        )
                                    }
                                }
                            },
                        item = item,
                        onShowFullStatsClicked = onShowFullStatsClicked,
                        onPersonClick = onPersonClick,
                        onShowBestPlayersClick = onShowBestPlayersClick,
                    )
                }

                is GoalkeepersTableHeaderUIModel -> {
                    // The goalkeeper header unwraps tableHeaderUIModel and receives no background
                    // modifier. The outfield header further down applies backgroundMainType.
                    TableHeader(
                        header = item.tableHeaderUIModel,
                        onHeaderItemClick = onGoalkeepersHeaderItemClick,
                        scrollState = goalkeepersScrollState,
                    )
                }

                is GoalkeepersTableUIModel -> {
                    // The background comes from the wrapped tableUIModel, not from the
                    // GoalkeepersTableUIModel itself. goalkeepersScrollState is the same instance
                    // passed to the goalkeeper header.
                    TableItem(
                        player = item.tableUIModel,
                        onPersonClick = { id -> id?.let(onPersonClick) },
                        modifier =
                            Modifier
                                .applyMainBackground(item.tableUIModel.backgroundMainType),
                        scrollState = goalkeepersScrollState,
                    )
                }

                is SquadTableHeaderUIModel -> {
                    // The outfield header and every SquadPlayer row receive outfieldsScrollState.
                    // This keeps them apart from the goalkeeper table's scroll position.
                    TableHeader(
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType),
                        header = item,
                        onHeaderItemClick = onOutfieldersHeaderItemClick,
                        scrollState = outfieldsScrollState,
                    )
                }

                is SquadPlayer -> {
                    // Player clicks from outfield rows and goalkeeper rows both go to
                    // onPersonClick with the same Int argument type.
                    TableItem(
                        player = item,
                        onPersonClick = { id -> id?.let(onPersonClick) },
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType),
                        scrollState = outfieldsScrollState,
                    )
                }

                is SquadTableFooterUIModel -> {
                    // The footer row takes no callbacks and no ScrollState. It only shows its
                    // model on the main background.
                    TableFooter(
                        footer = item,
                        modifier =
                            Modifier
                                .applyMainBackground(item.backgroundMainType),
                    )
                }

                is VerticalSpaceUIModel -> {
                    // sizeDp is a plain number converted to Dp. For example, a sizeDp of 16 gives
                    // a full-width gap 16.dp tall.
                    Spacer(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(item.sizeDp.dp),
                    )
                }

                else -> Unit
            }
        }
    }
    // The footer ad is added only when adsItem is non-null. It always comes after every entry of
    // items.items.
    if (adsItem != null) {
        // adsItem.id shares the key space with every itemId above. A collision would be a
        // duplicate key.
        item(key = adsItem.id) {
            AdsFooterComponent(
                modifier = Modifier.fillMaxWidth(),
                screenName = "Squad",
                item = adsItem,
            )
        }
    }
}
