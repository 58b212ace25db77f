/*
 * Renders a person's tag statistics screen in Compose. The top-level composable chooses between an
 * error view, a shimmer skeleton, an empty message or the populated list, based on the state's
 * loading state and item count, and it also always composes the match stats bottom sheet. The
 * populated list is a LazyColumn whose rows are drawn by PersonStatisticsLazyItems; its scroll
 * position is restored from a ListScrollPosition and reported back on dispose. A one-time hint
 * tooltip is placed below coordinates that the lazy items write into a shared state holder, and it
 * closes on any touch. The filters panel lays out drop-down selectors in a horizontal scroll row
 * and passes each chosen filter item upward.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.DropDownColumn
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.HintTooltipView
import com.valvorix.common.common_ui.presentation.compose.common.player_match_stats.PersonMatchStatsBottomSheet
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmerEffect
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterSelectorUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsSelectorListUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsWidgetHeader
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import compose.AppColors
import compose.AppTypography

/**
 * Stateless entry point: every decision comes from the passed state, and every user action is
 * forwarded through the callbacks without local handling.
 */
@Composable
internal fun TagPersonStatisticsScreen(
    state: PersonStatisticsScreenState,
    bitmapLoader: StatefulBitmapLoader?,
    onMatchClick: (String, Boolean) -> Unit,
    onBottomSheetDismiss: () -> Unit,
    onRetryClick: () -> Unit,
    onBottomSheetMatchClick: (String) -> Unit,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onFilterItemSelect: (PersonStatisticsFilterItem) -> Unit,
    onHintShown: () -> Unit,
    onHintDismiss: () -> Unit,
    onSummaryStatsRatingClick: () -> Unit,
) {
    // The interop nested scroll connection lets scrolling inside this Compose tree cooperate with
    // a View-based nested scrolling parent that hosts it.
    Box(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .background(getColor(AppColors.background))
    ) {
        when (state.loadingState) {
            LoadUIStateType.ERROR -> ErrorData(onRetry = onRetryClick)

            LoadUIStateType.LOADING -> PersonStatisticsLoading()

            LoadUIStateType.NONE -> {
                // A NONE state with zero render items is shown as empty data rather than as an
                // empty list.
                if (state.renderItems.items.isNotEmpty()) {
                    PersonStatisticsScreen(
                        listState = state.initialScrollState,
                        items = state.renderItems,
                        bitmapLoader = bitmapLoader,
                        onSaveScrollState = onSaveScrollState,
                        onMatchClick = onMatchClick,
                        onFilterItemSelect = onFilterItemSelect,
                        onHintShown = onHintShown,
                        onHintDismiss = onHintDismiss,
                        onSummaryStatsRatingClick = onSummaryStatsRatingClick,
                        showPlayerStatsHint = state.showPlayerStatsHint
                    )
                } else {
                    EmptyData(
                        icon = R.drawable.ic_statistics_empty,
                        text = StringsR.string.person_statistics_empty
                    )
                }
            }
        }
    }
    // Composed outside the Box and outside the loading switch, so it is present in error, loading
    // and loaded states alike.
    PersonMatchStatsBottomSheet(
        renderItems = state.bottomSheetRenderItems,
        onBottomSheetDismiss = onBottomSheetDismiss,
        onBottomSheetMatchClick = onBottomSheetMatchClick
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun PersonStatisticsScreen(
    listState: ListScrollPosition,
    modifier: Modifier = Modifier,
    items: ViewRenderItems,
    bitmapLoader: StatefulBitmapLoader?,
    onSaveScrollState: (ListScrollPosition) -> Unit,
    onMatchClick: (String, Boolean) -> Unit,
    onFilterItemSelect: (PersonStatisticsFilterItem) -> Unit,
    onHintShown: () -> Unit,
    onHintDismiss: () -> Unit,
    onSummaryStatsRatingClick: () -> Unit,
    showPlayerStatsHint: Boolean,
) {
    // Starts false, so the tooltip can only appear after the launch effect below turns it on.
    var showTooltip by remember { mutableStateOf(false) }
    // The row that carries the hint stores its coordinates here.
    val hintAnchor = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Read during composition, so the screen recomposes when the anchor row stores new
    // coordinates; the isAttached check skips coordinates of a row that has left the layout, and
    // Zero stands for no usable anchor.
    val tooltipOffset = hintAnchor.value?.takeIf { it.isAttached }?.positionInRoot() ?: Offset.Zero

    // Keyed on Unit, so it runs once per entry into composition; a later change of
    // showPlayerStatsHint neither shows nor hides the hint until the screen is composed again.
    LaunchedEffect(Unit) {
        if (showPlayerStatsHint) {
            showTooltip = true
            onHintShown()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
    ) {
        val scrollState = rememberScrollState()
        // The saved index and offset are only used when the state is first created; remember
        // ignores later values of listState.
        val lazyListState = rememberLazyListState(listState.index, listState.offset)

        // Reports the first visible item and its offset, which the screen state can later return
        // as initialScrollState for the rememberLazyListState call above.
        OnDispose(run = {
            onSaveScrollState(
                ListScrollPosition(
                    lazyListState.firstVisibleItemIndex,
                    lazyListState.firstVisibleItemScrollOffset
                )
            )
        })

        // Rebuilt on every recomposition, and the single scrollState and hintAnchor created here
        // are shared by every row it renders.
        val lazyItems = PersonStatisticsLazyItems(
            items, modifier, bitmapLoader, onFilterItemSelect, onSummaryStatsRatingClick, scrollState, hintAnchor, onMatchClick,
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter {
                    // Any touch on the list hides the hint
                    if (showTooltip) showTooltip = false
                    // Returning false leaves the touch unconsumed, so the list still scrolls and
                    // its rows still receive clicks after the hint is hidden.
                    false
                },
            state = lazyListState,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // Every item must be a ListItem or the key lambda throws a cast error, and itemIds
            // must be unique because LazyColumn rejects duplicate keys; using the item class as
            // contentType lets rows of the same class reuse compositions.
            items(
                count = items.items.size,
                key = { index -> (items.items[index] as ListItem).itemId },
                contentType = { index -> items.items[index]::class }
            ) { index ->
                with(lazyItems) { renderItem(index) }
            }
        }

        // The tooltip waits until the anchor has an attached position; an anchor sitting exactly
        // at the root origin also yields Zero and keeps it hidden.
        if (showTooltip && tooltipOffset != Offset.Zero) {
            // The tooltip sits at x 0 and 32dp below the anchor's top edge; for example, an anchor
            // at y 400px with density 2.5 gives 400 + 80 = 480px, truncated to Int.
            HintTooltipView(
                0,
                (tooltipOffset.y + 32.dp.dpToPx()).toInt(),
                stringResource(StringsR.string.player_stats_hint),
            ) {
                // Hides the tooltip locally first, then notifies the caller, so it disappears even
                // if the caller's state does not change.
                showTooltip = false
                onHintDismiss()
            }
        }
    }
}

@Composable
private fun PersonStatisticsLoading(
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: outer padding, then the rounded main background, then inner padding,
    // and the shimmer is applied last over the padded content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .backgroundMain(BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .shimmerEffect()
    ) {
        // The Row has no fixed height, so the 40dp Spacer inside sets the block's size and the
        // 100dp width clips it.
        Row(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .width(100.dp)
                .background(getColor(AppColors.shimmer), RoundedCornerShape(8.dp))
        ) {
            Spacer(modifier = Modifier.height(40.dp).width(60.dp))
        }
        VerticalSpacer(16.dp)
        Row(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .background(getColor(AppColors.shimmer), RoundedCornerShape(8.dp))
        ) {
            Spacer(modifier = Modifier.height(40.dp).width(150.dp))
            // This 16dp strip painted in the card colour visually splits the shimmer bar into two
            // separate 150dp placeholders.
            Spacer(
                modifier = Modifier
                    .height(40.dp)
                    .width(16.dp)
                    .background(getColor(AppColors.cardBackground))
            )
            Spacer(modifier = Modifier.height(40.dp).width(150.dp))
        }
        VerticalSpacer(16.dp)
        // Ten placeholder rows, each a full-width shimmer bar with a 200dp block followed by a 2dp
        // card-coloured divider.
        repeat(10) {
            Row(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .fillMaxWidth()
                    .background(getColor(AppColors.shimmer), RoundedCornerShape(8.dp))
            ) {
                Spacer(modifier = Modifier.height(40.dp).width(200.dp))
                Spacer(
                    modifier = Modifier
                        .height(40.dp)
                        .width(2.dp)
                        .background(getColor(AppColors.cardBackground))
                )
            }
        }
    }
}

@Composable
internal fun PersonStatisticsWidgetHeaderView(
    modifier: Modifier = Modifier,
    model: PersonStatisticsWidgetHeader,
) {
    // The background style comes from the model, so each header can match the section it
    // introduces.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .backgroundMain(model.backgroundMainType)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        Text(
            text = model.title,
            color = getColor(AppColors.textPrimary),
            textAlign = TextAlign.Center,
            style = AppTypography.widgetHeader()
        )
    }
}

@Composable
internal fun PersonStatisticsFiltersPanel(
    modifier: Modifier = Modifier,
    model: PersonStatisticsSelectorListUIModel,
    onFilterItemSelect: (PersonStatisticsFilterItem) -> Unit,
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .backgroundMain(BackgroundMainType.FLAT)
    ) {
        Row(
            modifier = Modifier.horizontalScroll(scrollState)
        ) {
            // Null selectors are dropped, and the row scrolls horizontally when the selectors are
            // wider than the screen.
            model.selectorItems.filterNotNull().forEach { item ->
                DropDownSelectorColumn(
                    model = item,
                    onItemSelect = onFilterItemSelect
                )
            }
        }
        // A 1dp divider followed by a 16dp gap separates the filters from the content below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(getColor(AppColors.divider))
        )
        VerticalSpacer(16.dp)
    }
}

@Composable
private fun DropDownSelectorColumn(
    model: PersonStatisticsFilterSelectorUIModel,
    onItemSelect: (PersonStatisticsFilterItem) -> Unit,
) {
    // Kept as a MutableState object rather than a delegated var so that DropDownColumn receives
    // the same holder and can close the menu itself; the header click here only opens it.
    val isDropDownShown = remember { mutableStateOf(false) }
    // Holds 0.dp until the first layout pass measures the column; after that it follows the
    // column's measured width, converted from px to dp with the current density.
    var dropDownWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                dropDownWidth = density.run { coordinates.size.width.toDp() }
            }
    ) {
        Row(
            modifier = Modifier
                .noRippleClickable { isDropDownShown.value = true }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = model.title,
                color = colorResource(R.color.dropdown_selector_text),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.dropDownSelector
            )
            // The arrow points up while the menu is open and down while it is closed.
            val painter = if (isDropDownShown.value) {
                painterResource(R.drawable.ic_arrow_up)
            } else {
                painterResource(R.drawable.ic_arrow_down)
            }
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The width is passed as the raw dp number, and the selected item is cast back to
        // PersonStatisticsFilterItem, so availableFilters must only contain that type or the cast
        // fails at selection time.
        DropDownColumn(model.availableFilters.filterNotNull(), isDropDownShown, dropDownWidth.value) { onItemSelect(it as PersonStatisticsFilterItem) }
    }
}
