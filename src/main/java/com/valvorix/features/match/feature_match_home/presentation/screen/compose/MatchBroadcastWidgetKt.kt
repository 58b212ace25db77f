/*
 * Renders the broadcast section of the match home screen as a rounded card holding a title, a
 * horizontal row of broadcast message cards and an optional show-all button. MatchBroadcastWidget
 * keeps only the MatchBroadcastMessageUIModel entries from the model's messages and hands them to
 * the private scrollable component, which lays them out in a LazyRow. That row's list state and a
 * scroll-enabled flag, both remembered inside the component, go to nestedHorizontalScroll. The
 * row's size is held in a state that is handed to captureSize, and its width is read back to size
 * a lone message card.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBroadcastMessageWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.captureSize
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMessageUIModel
import com.valvorix.features.match.feature_match_home.presentation.ui_models.MatchHomeStatusUiModel
import compose.AppColors
import compose.AppTypography

@Composable
private fun MatchBroadcastScrollableComponent(
    modifier: Modifier = Modifier,
    list: List<MatchBroadcastMessageUIModel>,
    initialFirstVisibleItemIndex: Int,
) {
    // Being remembered, the starting index applies only on first composition; later changes to the
    // argument do not move the list.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex)
    // The flag starts true and is shared with nestedHorizontalScroll alongside the list state.
    val isListScrollEnabledState = remember { mutableStateOf(true) }
    val sizeState = rememberSizeMutableState()

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .nestedHorizontalScroll(lazyListState, isListScrollEnabledState)
            .captureSize(sizeState),
        state = lazyListState,
    ) {
        // Items are keyed by message id, so ids must be unique: LazyRow throws on duplicate keys.
        items(
            count = list.size,
            key = { index -> list[index].id },
        ) { index ->
            // A single broadcast takes the measured width of the row
            val widthModifier = if (list.size == 1) {
                // The stored width is in pixels, so it is converted with pxToDp; for example, a
                // 720 px row gives the single card that full width in dp.
                Modifier.width(sizeState.value.width.pxToDp())
            } else {
                // With two or more messages, each card has a fixed 240 dp width and the row
                // scrolls.
                Modifier.width(240.dp)
            }
            MatchBroadcastMessageWidget(
                modifier = widthModifier.height(144.dp),
                messageUIModel = list[index],
            )
        }
        // The trailing 8 dp spacer mirrors the Column's 8 dp start padding at the far end, and
        // only a scrolling row gets it.
        if (list.size > 1) {
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
fun MatchBroadcastWidget(
    modifier: Modifier = Modifier,
    model: MatchHomeStatusUiModel,
    onShowAllBroadcastClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mainBackground(BackgroundMainType.ROUNDED)
            .padding(start = 8.dp)
            .padding(vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.broadcast),
            modifier = Modifier,
            color = themeColor(AppColors.textPrimary),
            style = AppTypography.title,
        )
        VerticalSpacer(16.dp)
        MatchBroadcastScrollableComponent(
            list = model.messages.filterIsInstance<MatchBroadcastMessageUIModel>(), initialFirstVisibleItemIndex = 0
        )
        VerticalSpacer(16.dp)
        // Clicks on the button go straight to the caller's callback, with no handling here.
        if (model.showFullBroadcastButton) {
            RoundedButton(
                text = stringResource(R.string.show_all),
                onClick = onShowAllBroadcastClick,
            )
        }
    }
}
