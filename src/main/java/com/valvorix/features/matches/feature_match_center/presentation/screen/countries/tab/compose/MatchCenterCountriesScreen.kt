/*
 * Renders the countries tab of the match center from a MatchCenterCountriesScreenState, choosing
 * between a shimmer skeleton, an error view with retry, an empty placeholder, or the data view.
 * The data view stacks a pull-to-refresh list, a full-height search bottom sheet and the refresh
 * indicator in one Box. The same CountriesList composable draws both the main list and the sheet's
 * search results, and it picks a row view from each item's runtime type. State flows down from
 * screenState and every user action goes back up through the callbacks, so the caller owns the
 * search text, the sheet flag and the reloads.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.EmptyData
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.SimpleTitleView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.match_center.SearchButtonMatchCenterView
import com.valvorix.common.common_ui.presentation.compose.common.match_center.SearchMatchCenterFieldView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.extensions.captureSize
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.text.SimpleTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose.CountryItemView
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.EmptySearchResultInCountriesUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.SearchCountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.TopCountriesWidgetUIModel

import compose.ThemeColors
import compose.AppTypography

import kotlinx.coroutines.launch

/**
 * Stateless entry point: all branching is on screenState, and scrollState is supplied by the
 * caller so the main list keeps its position across recompositions of this screen.
 */
@Composable
internal fun MatchCenterCountriesScreen(scrollState: LazyListState,
  screenState: MatchCenterCountriesScreenState,
  onSearchTextChanged: (String) -> Unit,
  onCountryClick: (CountryUIModel) -> Unit,
  onSearchButtonClick: () -> Unit,
  onRetryClick: () -> Unit,
  onRefresh: () -> Unit,
  onBottomDialogDismiss: () -> Unit
) {
    // Only LOADING and ERROR get their own views; every other load state falls through to the else
    // branch and shows content.
    when (screenState.loadUIStateType) {
              LoadUIStateType.LOADING -> ScreenLoadingView()
              LoadUIStateType.ERROR -> ErrorData(onRetry = onRetryClick)
              else -> {
                  // Only renderItems is checked, so when the main list is empty the search sheet
                  // is not composed either, even if showModalBottomSheet is true.
                  if (screenState.renderItems.items.isEmpty()) {
                      EmptyData(
                          icon = DrawableIds.emptyCountriesIcon,
                          text = StringResourceIds.emptyCountriesText,
                      )
                  } else {
                      CountriesScreenData(
                          scrollState = scrollState,
                          screenState = screenState,
                          onSearchTextChanged = onSearchTextChanged,
                          onSearchButtonClick = onSearchButtonClick,
                          onCountryClick = onCountryClick,
                          onRefresh = onRefresh,
                          onBottomDialogDismiss = onBottomDialogDismiss
                      )
                  }
              }
    }

}

/**
 * Lays out the loaded content and connects pull-to-refresh; the Box draws its children in order,
 * so the indicator declared last appears above the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CountriesScreenData(scrollState: LazyListState,
  screenState: MatchCenterCountriesScreenState,
  onSearchTextChanged: (String) -> Unit,
  onSearchButtonClick: () -> Unit,
  onCountryClick: (CountryUIModel) -> Unit,
  onRefresh: () -> Unit,
  onBottomDialogDismiss: () -> Unit
) {
    val boxSizeState = rememberSizeMutableState()

    // refreshing is fixed at false, so the indicator only follows the drag and springs back once
    // released; pulling past the threshold calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = onRefresh
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .captureSize(boxSizeState),
    ) {
        // The main list is the only caller that passes onSearchButtonClick, so search-button rows
        // are clickable here.
        CountriesList(
            scrollState = scrollState,
            items = screenState.renderItems,
            onCountryClick = onCountryClick,
            onSearchButtonClick = onSearchButtonClick,
        )

        // Composed on every pass, but it shows nothing unless showModalBottomSheet is set.
        SearchCountriesPopup(
            screenState = screenState,
            onSearchTextChanged = onSearchTextChanged,
            onCountryClick = onCountryClick,
            onBottomDialogDismiss = onBottomDialogDismiss
        )

        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ThemeColors.MainBackground.getColor()
        )
    }
}

/**
 * Draws a mixed list of UI models by matching each one's runtime type; the sheet calls it without
 * a search callback, so onSearchButtonClick defaults to null there.
 */
@Composable
private fun CountriesList (
    scrollState: LazyListState,
    items: ViewRenderItems,
    onCountryClick: (CountryUIModel) -> Unit,
    onSearchButtonClick: (() -> Unit)? = null
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = scrollState,
        flingBehavior = limitedScrollSpeedFlingBehavior()
    ) {
        // Keys come from itemId, so ids must be unique within one list, because LazyColumn rejects
        // a duplicate key. The content type is the model class, so composition slots are reused
        // only between items of the same class.
        items(
            count = items.items.size,
            key = { index -> items.items[index].itemId },
            contentType = { index -> items.items[index]::class }
        ) { index ->
            when (val item = items.items[index]) {
                is TopCountriesWidgetUIModel -> {
                    TopCountriesWidget(
                        model = item,
                        onCountryClick = onCountryClick
                    )
                }
                is SearchCountryUIModel -> {
                    // In the sheet's list this receives null, because no callback is passed there.
                    SearchButtonMatchCenterView(
                        onButtonClick = onSearchButtonClick
                    )
                }

                is CountryUIModel -> {
                    CountryItemView(
                        model = item,
                        onCountryClick = onCountryClick
                    )
                }

                is EmptySearchResultInCountriesUIModel -> {
                    EmptySearchResultInCountriesView()
                }

                is VerticalSpaceUIModel -> {
                    // sizeDp is a plain number turned into dp here; for example, 12 becomes a
                    // 12.dp gap.
                    VerticalSpace(item.sizeDp.dp)
                }

                is HeaderAdsBannerUIModel -> {
                    // The header and footer ad components use the same screen key string, so both
                    // ads are tied to this one screen.
                    AdHeaderBanner(
                        modifier = Modifier,
                        screenKey = "match_center_countries_screen",
                        ad = item
                    )
                }

                is AdsFooterBannerUIModel -> {
                    AdsFooterComponent(
                        screenName = "match_center_countries_screen",
                        item = item
                    )
                }

                is SimpleTitleUIModel -> SimpleTitleView(
                    model = item
                )

                else -> {}
            }

        }
    }
}

/**
 * Placeholder shown while loading. A row of five 64×60 dp blocks sits above twenty 40 dp rounded
 * bars, each bar preceded by a 1 dp gap, all under one shimmer. The twenty rows add up to 820 dp,
 * which is why the column scrolls vertically.
 */
@Composable
private fun ScreenLoadingView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .applyShimmer()
    ) {
        VerticalSpace(16.dp)

        // Padding, then background, then padding again gives an 8 dp outer margin around the
        // rounded panel and an 8 dp inset inside it.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .applyMainBackground(BackgroundMainType.ROUNDED)
                .padding(8.dp)
                .fillMaxWidth()
        ) {
            repeat(5) {
                Spacer(
                    modifier = Modifier
                        .size(width = 64.dp, height = 60.dp)
                )
            }
        }

        VerticalSpace(16.dp)

        Column(
            modifier = Modifier
                .padding(8.dp)
                .applyMainBackground(BackgroundMainType.ROUNDED)
                .padding(8.dp)
                .fillMaxWidth()
        ) {
            // Each pass adds a 1 dp spacer and then the 40 dp bar, so the gap comes before every
            // bar, including the first.
            repeat(20) {
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                )
                Spacer(
                    modifier = Modifier
                        .height(40.dp)
                        .background(
                            color = ThemeColors.MainBlock.getColor(),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Full-screen search sheet with a title, a close icon, a search field and its own results list fed
 * by modalBottomSheetRenderItems.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchCountriesPopup(
    screenState: MatchCenterCountriesScreenState,
    onSearchTextChanged: (String) -> Unit,
    onCountryClick: (CountryUIModel) -> Unit,
    onBottomDialogDismiss: () -> Unit
) {
    // skipPartiallyExpanded removes the half-open stop, so the sheet moves only between hidden and
    // expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val scope = rememberCoroutineScope()

    // The sheet exists only while this flag is true; turning it false removes the sheet from
    // composition.
    if (screenState.showModalBottomSheet) {
        // Open the sheet fully as soon as it is shown
        if (modalBottomSheetState.currentValue != SheetValue.Expanded) {
            // Keyed on Unit, so the effect starts once each time this branch enters composition.
            // When the state reports Expanded, the branch leaves composition and the effect is
            // disposed with it.
            LaunchedEffect(Unit) {
                modalBottomSheetState.expand()
            }
        }

        // A back press, an outside tap or a swipe only calls onBottomDialogDismiss; the sheet
        // stays on screen until the caller clears showModalBottomSheet.
        ModalBottomSheet(
            onDismissRequest = { onBottomDialogDismiss() },
            sheetState = modalBottomSheetState,
            modifier = Modifier.fillMaxSize(),
            containerColor = ThemeColors.Background.getColor()
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // maxLines 1 with ellipsis keeps a long title from pushing the close icon off
                    // the row, and the weighted spacer after it pushes the icon to the end.
                    Text(
                        text = stringResource(id = StringResourceIds.searchCountriesTitle),
                        color = ThemeColors.TextColor.getColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.H5
                    )
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    Icon(
                        painter = painterResource(id = DrawableIds.closeIcon),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(24.dp)
                            .clickableWithRipple {
                                // hide() suspends until the slide-out finishes, and the callback
                                // runs only if the sheet is then no longer visible. If the hide is
                                // cancelled, the coroutine stops before the check and the callback
                                // does not run.
                                scope.launch {
                                    modalBottomSheetState.hide()
                                    if (!modalBottomSheetState.isVisible) {
                                        onBottomDialogDismiss.invoke()
                                    }
                                }
                            }
                            .padding(3.dp),
                        tint = ThemeColors.IconTintColor.getColor()
                    )
                }

                VerticalSpace(16.dp)

                // The field is controlled: it shows screenState.searchText and sends each edit up,
                // so typing shows only after the caller updates the state.
                SearchMatchCenterFieldView(
                    searchText = screenState.searchText,
                    onSearchTextChanged = onSearchTextChanged
                )

                // The list state is remembered inside the sheet, so it is discarded when the sheet
                // leaves composition, and each reopening starts at the top.
                CountriesList(
                    scrollState = rememberLazyListState(),
                    items = screenState.modalBottomSheetRenderItems,
                    onCountryClick = onCountryClick
                )
            }
        }
    }
}
