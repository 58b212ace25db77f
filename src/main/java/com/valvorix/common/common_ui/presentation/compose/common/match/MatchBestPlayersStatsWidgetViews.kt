/*
 * Composables for a match's best-players stats block: a header whose two team names are tappable,
 * two- and three-option switchers, and a swipeable row of stat cards with a dot indicator. Each
 * function renders only from the UI model it is given and passes user actions back through
 * callbacks. The switchers turn a selected position into a MatchBestPlayersStatsButtonType before
 * calling back, and the header turns a tap into a team id. The only state held here is Compose's
 * remembered callbacks and the pager state, which the card row and the indicator share.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvorix.common.common_ui.presentation.compose.common.DotPagerIndicator
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.switcher.ThreeButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTwoButtonsUIModel
import compose.ThemeColors
import compose.ThemeDimens

/**
 * Draws the title followed by "home, away" as one text and reports which team's id was tapped.
 */
@Composable
fun MatchBestPlayersStatsTeamsView(
    model: MatchBestPlayersStatsTeamsUIModel,
    onTeamClick: (String) -> Unit,
) {
    // Offsets come from the builder's current length after each append. For example, with title
    // "Teams: " (7 chars) and home "Ajax", the home annotation spans 7..11, ", " takes 11..13 and
    // the away name starts at 13. Each TEAM annotation covers only its own name, so the separator
    // carries no id.
    val annotatedString = buildAnnotatedString {
        append(model.title)
        // The title gets its own color over 0..title.length; an empty title gives an empty range
        // and styles nothing.
        addStyle(SpanStyle(color = getColor(ThemeColors.titleText)), 0, model.title.length)
        val homeTeamStart = length
        append(model.homeTeamName)
        addStringAnnotation(tag = "TEAM", annotation = model.homeTeamId, start = homeTeamStart, end = length)
        append(", ")
        val awayTeamStart = length
        append(model.awayTeamName)
        // Both team names, including the separator, share the link color
        addStyle(SpanStyle(color = getColor(ThemeColors.linkText)), homeTeamStart, length)
        addStringAnnotation(tag = "TEAM", annotation = model.awayTeamId, start = awayTeamStart, end = length)
    }
    // The click offset is used as both start and end, so only an annotation that covers the tapped
    // character matches. Taps on the title or on ", " find no annotation and are ignored, and
    // firstOrNull keeps a miss from throwing.
    ClickableText(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp),
        style = ThemeDimens.textStyle,
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "TEAM", start = offset, end = offset)
                .firstOrNull()?.let { onTeamClick(it.item) }
        },
    )
}

/**
 * Three-way switcher whose callback receives the tapped button's type rather than its index.
 */
@Composable
fun MatchBestPlayersStatsThreeButtons(
    model: MatchBestPlayersStatsThreeButtonsUIModel,
    onBestPlayersStatsButtonClick: (MatchBestPlayersStatsButtonType) -> Unit,
) {
    // The starting selection is taken from the model's index. The lambda is remembered with model
    // as key, so a new model gives a new callback that reads the current buttons.
    ThreeButtonsSwitcher(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(vertical = 8.dp),
        initialIndex = model.selectedButtonIndex,
        padding = 8.dp,
        // Remembered per model
        onSelectionChanged = remember(model) {
            { index: Int ->
                onBestPlayersStatsButtonClick(
                    when (index) {
                        // Index 1 maps to the second button and 2 to the third. Any other value,
                        // including 0 or an out-of-range index, falls back to the first button's
                        // type.
                        1 -> model.secondButton.type
                        2 -> model.thirdButton.type
                        else -> model.firstButton.type
                    },
                )
            }
        },
        firstContent = { isSelected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // All three content slots share this layout and differ only in which button's name
                // they show. Selection changes only the text color, and long names are cut to one
                // line with an ellipsis.
                Text(
                    text = model.firstButton.name,
                    color = if (isSelected) getColor(ThemeColors.selectedText) else getColor(ThemeColors.unselectedText),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDimens.textStyle,
                )
            }
        },
        secondContent = { isSelected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.secondButton.name,
                    color = if (isSelected) getColor(ThemeColors.selectedText) else getColor(ThemeColors.unselectedText),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDimens.textStyle,
                )
            }
        },
        thirdContent = { isSelected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.thirdButton.name,
                    color = if (isSelected) getColor(ThemeColors.selectedText) else getColor(ThemeColors.unselectedText),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDimens.textStyle,
                )
            }
        },
    )
}

/**
 * Two-way switcher that reports the type of whichever button the user picks.
 */
@Composable
fun MatchBestPlayersStatsTwoButtons(
    model: MatchBestPlayersStatsTwoButtonsUIModel,
    onBestPlayersStatsButtonClick: (MatchBestPlayersStatsButtonType) -> Unit,
) {
    // The first button counts as selected only when its type equals model.selectedButtonType. If
    // the selected type matches neither button, the second one is shown as selected. The 8.dp is
    // passed by position, so argument order matters here.
    TwoButtonsSwitcher(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(vertical = 8.dp),
        isFirstSelected = model.selectedButtonType == model.firstButton.type,
        8.dp,
        // Remembered per model
        onSelectionChanged = remember(model) {
            { isFirstItemSelected: Boolean ->
                if (isFirstItemSelected) {
                    // A true flag means the first button was chosen; otherwise the second button's
                    // type is reported.
                    onBestPlayersStatsButtonClick(model.firstButton.type)
                } else {
                    onBestPlayersStatsButtonClick(model.secondButton.type)
                }
            }
        },
        firstButtonContent = { isSelected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same layout and color rule as the first slot, bound to the first button's name.
                Text(
                    text = model.firstButton.name,
                    color = if (isSelected) getColor(ThemeColors.selectedText) else getColor(ThemeColors.unselectedText),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDimens.textStyle,
                )
            }
        },
        secondButtonContent = { isSelected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same layout and color rule, showing the second button's name.
                Text(
                    text = model.secondButton.name,
                    color = if (isSelected) getColor(ThemeColors.selectedText) else getColor(ThemeColors.unselectedText),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDimens.textStyle,
                )
            }
        }
    )
}

/**
 * Pager of stat cards, one page per entry in model.stats, with a dot indicator below it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchBestPlayersStatsView(
    model: MatchBestPlayersStatsItemsUIModel,
    onPlayerClick: (Int) -> Unit,
    onStatClick: (Int) -> Unit,
) {
    // The page count follows model.stats.size; an empty list gives a pager with no pages, and the
    // page lambda is then never called.
    val pagerState = rememberPagerState(pageCount = { model.stats.size })
    // The column centers the pager and the indicator horizontally inside the bottom-rounded main
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The nested-scroll interop connection passes scroll deltas to an enclosing Android View
        // scroll parent. Pages are keyed by stat id so they keep their identity if the list
        // changes, which requires ids to be unique across model.stats.
        HorizontalPager(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            state = pagerState,
            pageSpacing = 8.dp,
            key = { index -> model.stats[index].id },
        ) { index ->
            val stats = model.stats[index]
            // Background and clip use the same 8.dp rounded shape, so the card fill and its
            // content are cut to the same corners.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = getColor(ThemeColors.cardBackground),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clip(RoundedCornerShape(8.dp)),
            ) {
                // Each card currently shows only the stat's name.
                Text(text = stats.statName)
            }
        }
        // Fixed 8.dp gap between the cards and the dots.
        VerticalSpace(8.dp)
        // The indicator reads the same pagerState as the pager, so its highlighted dot follows the
        // current page.
        DotPagerIndicator(pagerState = pagerState)
    }
}
