/*
 * Renders one entry of the person statistics list by matching its runtime model type to a
 * composable and passing in the callbacks given to the constructor. Table header, summary and
 * match rows share one ScrollState, passed as syncScrollState. When bitmapLoader is non-null,
 * capturable rows wrap the incoming modifier with one of the Person*Modifier classes, which
 * register the row for bitmap capture under its itemId and list index. Match rows flagged showHint
 * also write their layout coordinates into coordinatesState, for use outside this class.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsSelectorListUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsWidgetHeader
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatsUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatEmptyUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatFooterUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatHeaderUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatSummaryUIModel
import androidx.compose.ui.unit.dp

/**
 * Holds everything renderItem needs for one screen render; items is read by index, so the lazy
 * list that calls renderItem must size itself to items.items.
 */
internal class PersonStatisticsLazyItems(
    private val items: ViewRenderItems,
    private val modifier: Modifier,
    private val bitmapLoader: StatefulBitmapLoader?,
    private val onSelectorChanged: (PersonStatisticsFilterItem) -> Unit,
    private val onSummaryClick: () -> Unit,
    private val scrollState: ScrollState,
    private val coordinatesState: MutableState<LayoutCoordinates?>,
    private val onMatchClick: (matchId: String, allStatsAreEmpty: Boolean) -> Unit,
) {

    // Stores the position of the row that carries the hint
    private fun onCoordinatesChanged(
        item: ListItem,
        state: MutableState<LayoutCoordinates?>,
        coordinates: LayoutCoordinates,
    ) {
        // The cast holds because this is called only from the TablePersonStatItemUIModel branch;
        // any other model would throw ClassCastException. Rows without showHint leave the state
        // alone, so it is never cleared here.
        if ((item as TablePersonStatItemUIModel).showHint) {
            // Each positioning pass of a hint row overwrites the value, so with two hint rows the
            // one reported last wins, and later position changes keep it current.
            state.value = coordinates
        }
    }

    /**
     * Meant to be called from a LazyColumn items block. index is both the lookup into items.items
     * and the captureId given to every capture wrapper; for example, a header at index 2 gets
     * captureId 2.
     */
    @Composable
    public fun LazyItemScope.renderItem(index: Int) {
        // An index outside items.items throws IndexOutOfBoundsException.
        val item = items.items[index]
        // Each capturable branch calls optional(bitmapLoader != null) and then run on a fresh
        // wrapper, which brings the wrapper into scope so its member extension applyBitmapModifier
        // can be called on the optional receiver. Spacer, empty and ad entries get no capture, and
        // an unmatched type reaches else and throws, so each new model needs its own branch.
        when (item) {
            is VerticalSpaceUIModel -> VerticalSpace(item.sizeDp.dp)

            is PersonStatisticsWidgetHeader -> PersonStatisticsWidgetHeaderView(
                modifier = modifier.optional(bitmapLoader != null) { PersonStatWidgetHeaderModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } },
                model = item
            )

            is PersonStatisticsSelectorListUIModel -> PersonStatisticsFiltersPanel(
                modifier = modifier.optional(bitmapLoader != null) { PersonStatSelectorModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } },
                model = item,
                onFilterItemSelect = onSelectorChanged
            )

            is PlayerSummaryStatsUIModel -> PlayerSummaryStatsView(
                modifier = modifier.optional(bitmapLoader != null) { PersonStatSummaryModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } },
                playerSummaryStats = item,
                onSummaryStatsRatingClick = onSummaryClick
            )

            is TablePersonStatHeaderUIModel -> PersonMatchesStatHeaderView(modifier = modifier.optional(bitmapLoader != null) { PersonStatTableHeaderModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } }, model = item, syncScrollState = scrollState)
            is TablePersonStatSummaryUIModel -> PersonMatchesStatSummaryView(modifier = modifier.optional(bitmapLoader != null) { PersonStatTableSummaryModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } }, model = item, syncScrollState = scrollState)
            is TablePersonStatItemUIModel -> {
                // The Box uses a fresh Modifier rather than the one passed in, so the reported
                // coordinates are those of the full-width wrapper. remember(item) keeps the same
                // callback while the item is unchanged, so recomposition does not build a new one.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(remember(item) { { onCoordinatesChanged(item, coordinatesState, it) } })) {
                    // The capture modifier goes on the inner view, while the Box only reports
                    // position.
                    PersonMatchStatItemView(
                        modifier = modifier.optional(bitmapLoader != null) { PersonStatTableItemModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } },
                        model = item,
                        syncScrollState = scrollState,
                        onMatchClick = onMatchClick
                    )
                }
            }

            is TablePersonStatFooterUIModel -> PersonMatchesStatFooterView(modifier = modifier.optional(bitmapLoader != null) { PersonStatTableFooterModifier(bitmapLoader, item, index).run { this@optional.applyBitmapModifier() } }, model = item)
            is TablePersonStatEmptyUIModel -> EmptyData(
                modifier = Modifier.backgroundMain(item.backgroundMainType),
                icon = DrawableIds.emptyDataIcon,
                text = StringResourceIds.emptyDataMessage
            )

            is AdsFooterBannerUIModel -> AdsFooterComponent(screenName = "person_statistics_screen", item = item)
            is HeaderAdsBannerUIModel -> AdHeaderBanner(screenKey = "person_statistics_screen", ad = item)

            else -> throw UnsupportedOperationException("Unknown item type ${item::class} in TagPersonStatisticsScreen LazyList")
        }
    }
}
