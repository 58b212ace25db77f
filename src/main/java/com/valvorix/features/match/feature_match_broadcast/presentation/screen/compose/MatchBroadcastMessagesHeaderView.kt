/*
 * Draws the header card above the match broadcast message list: a title, a sort drop-down and,
 * when the model allows it, a switch between all and key messages.
 * MatchBroadcastMessagesHeaderView reads everything from MatchBroadcastMessagesHeaderUIModel and
 * keeps no state of its own. User choices leave only through the two callbacks. The private
 * BroadcastTypeSwitcher turns the enum into the boolean that TwoButtonsSwitcher takes, and turns
 * the switcher's boolean back into an enum.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorColumn
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastMessagesHeaderUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import compose.AppTypography
import compose.ThemeColors

/**
 * The highlighted button is derived from broadcastSwitcherType, and taps are reported through
 * onSwitcherTypeClick instead of being stored here.
 */
@Composable
private fun BroadcastTypeSwitcher(
    broadcastSwitcherType: BroadcastSwitcherType,
    onSwitcherTypeClick: (BroadcastSwitcherType) -> Unit,
) {
    // ALL maps to true, which is the first button. Every other value, KEY included, maps to false
    // and highlights the second button.
    val selectedValue = broadcastSwitcherType == BroadcastSwitcherType.ALL
    // onSelectionChanged is wrapped in remember with no keys, so its lambda is built once and
    // keeps the onSwitcherTypeClick captured on the first composition.
    TwoButtonsSwitcher(
        isFirstSelected = selectedValue,
        firstButtonContent = { isSelected ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keeping the label to one line with an ellipsis stops a long label from making
                // the button taller.
                Text(
                    text = stringResource(R.string.broadcast_type_all),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = if (isSelected) {
                        // The selected label uses primaryText and the unselected one uses
                        // secondaryText. The second button uses the same pair.
                        themeColor(ThemeColors.primaryText)
                    } else {
                        themeColor(ThemeColors.secondaryText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.label,
                )
            }
        },
        secondButtonContent = { isSelected ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This label has the same layout as the first one, so the two buttons look alike
                // and differ only in their string.
                Text(
                    text = stringResource(R.string.broadcast_type_key),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = if (isSelected) {
                        themeColor(ThemeColors.primaryText)
                    } else {
                        themeColor(ThemeColors.secondaryText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.label,
                )
            }
        },
        // The first button selects all messages, the second only key ones
        onSelectionChanged = remember {
            { selected: Boolean ->
                if (selected) onSwitcherTypeClick(BroadcastSwitcherType.ALL)
                else onSwitcherTypeClick(BroadcastSwitcherType.KEY)
            }
        },
    )
}

@Composable
fun MatchBroadcastMessagesHeaderView(
    modifier: Modifier = Modifier,
    model: MatchBroadcastMessagesHeaderUIModel,
    onSortItemSelected: (Int) -> Unit,
    onBroadcastSwitcherTypeSelected: (BroadcastSwitcherType) -> Unit,
) {
    // backgroundMain comes before padding, so the 8dp padding sits inside the rounded background.
    Column(
        modifier = modifier.backgroundMain(BackgroundMainType.TOP_ROUNDED).padding(8.dp),
    ) {
        Text(
            text = stringResource(R.string.broadcast_messages_title),
            color = themeColor(ThemeColors.titleText),
            style = AppTypography.title,
        )
        VerticalSpacer(16.dp)
        // The Int from the selector is passed to onSortItemSelected unchanged.
        DropDownSelectorColumn(
            model = model.sortSelectorModel,
            onItemSelected = onSortItemSelected,
        )
        // The 16dp spacer sits inside this branch, so hiding the switcher also removes its gap.
        // The sort selector is then followed directly by the 8dp bottom spacer.
        if (model.showTypeSwitcher) {
            VerticalSpacer(16.dp)
            BroadcastTypeSwitcher(
                broadcastSwitcherType = model.selectedType,
                onSwitcherTypeClick = onBroadcastSwitcherTypeSelected,
            )
        }
        VerticalSpacer(8.dp)
    }
}
