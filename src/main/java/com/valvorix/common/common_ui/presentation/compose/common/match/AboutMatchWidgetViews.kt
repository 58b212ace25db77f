/*
 * Renders a horizontally scrollable match-info widget made of a status card and, when referee data
 * is present, a second card listing the referees. AboutMatchWidget is the public entry point. It
 * places the private MainItem and RefereesItem side by side and writes their measured heights into
 * one shared remembered value, so both cards end up equally tall. Taps on stadium, referee and
 * next-match entries are passed upward only as string ids through the callbacks given to
 * AboutMatchWidget. CountDown keeps its own text state and, when enabled, refreshes it once per
 * second through DateFormatter.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.extensions.orZero
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableItem
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDpFromInt
import com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState
import com.valvorix.common.common_ui.presentation.compose.extensions.captureSize
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchRefereesUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchStatusUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchTeamsNextMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchTeamsNextMatchUIModel.AboutMatchTeamNextMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchWidgetUIModel
import compose.AppTypography
import compose.ThemeColors
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Builds the status card. Whether teamsNextMatchUIModel is present decides both the gap under the
 * title and where the single flexible weight spacer goes. The weight spacers can only stretch once
 * the parent has given the card a fixed height.
 */
@Composable
private fun MainItem(
    modifier: Modifier = Modifier,
    model: AboutMatchStatusUIModel,
    onTagClick: (String) -> Unit,
    onTeamNextMatchClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .background(type = BackgroundMainType.ROUNDED)
            .padding(16.dp),
    ) {
        Text(
            text = model.title,
            style = AppTypography.headline,
            color = getColor(ThemeColors.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // A null startTime becomes 0 through orZero. showTimer decides whether the countdown is
        // shown at all, while startCountDown decides whether it keeps ticking or stays frozen at
        // its first value.
        if (model.showTimer) {
            Spacer(modifier = Modifier.height(5.dp))
            CountDown(
                modifier = Modifier.wrapContentWidth(),
                startTime = model.startTime.orZero(),
                showTimer = model.startCountDown
            )
        }
        // Without a next-match block the title gets a 16dp gap; with one, the gap is only 4dp,
        // leaving room for the extra rows in the fixed-height card.
        if (model.teamsNextMatchUIModel == null) {
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The stadium line reports stadiumTagId when tapped, not the text it displays, so an empty
        // tag id is still sent if the text is non-empty.
        if (model.stadiumItem.isNotEmpty()) {
            val tagMod = Modifier.clip(
                RoundedCornerShape(8.dp),
            ).clickableWithNoEffect { onTagClick(model.stadiumTagId) }
            Text(
                text = model.stadiumItem,
                modifier = tagMod,
                style = AppTypography.body,
                color = getColor(ThemeColors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        // Exactly one weight spacer is placed in the card. Here, with no next-match block, it
        // pushes the visitors and capacity lines to the bottom. Otherwise the spacer before the
        // next-match block takes this role and pushes that block down instead.
        if (model.teamsNextMatchUIModel == null) {
            Spacer(modifier = Modifier.weight(1f))
        }
        if (model.stadiumVisitorsItem.isNotEmpty()) {
            Text(
                text = model.stadiumVisitorsItem,
                style = AppTypography.body,
                color = getColor(ThemeColors.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        if (model.stadiumCapacityItem.isNotEmpty()) {
            Text(
                text = model.stadiumCapacityItem,
                style = AppTypography.body,
                color = getColor(ThemeColors.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        model.teamsNextMatchUIModel?.let {
            Spacer(modifier = Modifier.weight(1f))
            TeamsNextMatchItem(
                model = it,
                onTeamClick = onTeamNextMatchClick,
            )
        }
    }
}

/**
 * Shows one team's next fixture as home logo and name, a versus label, then away logo and name.
 * FlowRow wraps these pieces onto further lines when the card is too narrow. The height is capped
 * at 40dp.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TeamNextMatch(
    model: AboutMatchTeamNextMatchUIModel,
    onTeamClick: (String) -> Unit,
) {
    // The whole fixture is a single tap target, and it reports the fixture model's id rather than
    // either team's name.
    FlowRow(
        modifier = Modifier
            .clickableWithNoEffect { onTeamClick(model.id) }
            .heightIn(max = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ImageView(
                modifier = Modifier.size(14.dp),
                url = model.homeTeamLogo,
                size = RemoteImageSize(14, 14),
                placeholder = DrawableIds.teamLogoPlaceholder,
            )
            Text(
                text = model.homeTeamName,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.body,
            )
        }
        Text(
            text = stringResource(StringResourceIds.versus),
            color = getColor(ThemeColors.textPrimary),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ImageView(
                modifier = Modifier.size(14.dp),
                url = model.awayTeamLogo,
                size = RemoteImageSize(14, 14),
                placeholder = DrawableIds.teamLogoPlaceholder,
            )
            Text(
                text = model.awayTeamName,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.body,
            )
        }
    }
}

/**
 * Stacks a title over the home team's and the away team's next fixtures, both sharing one click
 * callback. The whole block is capped at 100dp high, so it stays bounded within the fixed-height
 * status card.
 */
@Composable
private fun TeamsNextMatchItem(
    model: AboutMatchTeamsNextMatchUIModel,
    onTeamClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.heightIn(max = 100.dp),
    ) {
        Text(
            text = stringResource(StringResourceIds.nextMatchesTitle),
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.subheadline,
        )
        VerticalSpace(4.dp)
        TeamNextMatch(model.homeTeamNextMatch, onTeamClick)
        VerticalSpace(4.dp)
        TeamNextMatch(model.awayTeamNextMatch, onTeamClick)
    }
}

/**
 * Builds the referees card in three optional sections: main referee, assistants and reserve. Text
 * entries react to taps only when their tagId is non-empty, which optional() enforces for each
 * one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RefereesItem(
    modifier: Modifier = Modifier,
    referees: AboutMatchRefereesUIModel,
    onTagClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .background(type = BackgroundMainType.ROUNDED)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(StringResourceIds.refereesTitle),
            color = getColor(ThemeColors.textPrimary),
            maxLines = 2,
            style = AppTypography.headline
        )
        Spacer(Modifier.height(16.dp))
        val main = referees.main
        if (main != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The main referee's icon is clickable even when tagId is empty, in which case the
                // callback receives the empty id. The title next to it uses the non-empty check
                // instead.
                RoundIcon(
                    modifier = Modifier.clickableItem { onTagClick(main.tagId) },
                    model = main.icon,
                    placeholder = DrawableIds.refereePlaceholder
                )
                // The second icon is drawn only when its URL string is non-empty. It has no
                // placeholder and no click handler.
                if (main.secondIcon.isNotEmpty()) {
                    HorizontalSpace(4.dp)
                    RoundIcon(
                        model = main.secondIcon,
                    )
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .optional(main.tagId.isNotEmpty()) {
                            clickableWithNoEffect { onTagClick(main.tagId) }
                        },
                    text = main.title,
                    color = getColor(ThemeColors.textPrimary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTypography.body
                )
            }
        }
        // This 16dp gap is added even when there is no main referee or no assistants, so a missing
        // section still leaves spacing behind.
        Spacer(Modifier.height(16.dp))
        if (referees.assistants.isNotEmpty()) {
            FlowRow {
                // Names are joined as "A, B, C". A separator follows every item except the last,
                // so three assistants produce two separators. Names and separators are separate
                // FlowRow children, which lets the row wrap between any of them.
                referees.assistants.forEachIndexed { index, item ->
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .optional(item.tagId.isNotEmpty()) {
                                clickableWithNoEffect { onTagClick(item.tagId) }
                            },
                        text = item.title,
                        color = getColor(ThemeColors.textPrimary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body
                    )
                    if (index != referees.assistants.lastIndex) {
                        Text(
                            ", ",
                            modifier = Modifier.wrapContentWidth(),
                            color = getColor(ThemeColors.textPrimary),
                            maxLines = 1,
                            style = AppTypography.body
                        )
                    }
                }
            }
            // One shared label is shown under all assistant names, not one per name.
            Text(
                text = stringResource(StringResourceIds.assistantRefereesLabel),
                color = getColor(ThemeColors.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
        }
        val reserve = referees.reserve
        // The reserve block adds its own 10dp gap and a secondary label beneath the name.
        if (reserve != null) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = reserve.title,
                modifier = Modifier.optional(reserve.tagId.isNotEmpty()) {
                    clickableWithNoEffect { onTagClick(reserve.tagId) }
                },
                color = getColor(ThemeColors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.body
            )
            Text(
                text = stringResource(StringResourceIds.reserveRefereeLabel),
                color = getColor(ThemeColors.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
        }
    }
}

/**
 * Public entry point. The Row scrolls horizontally. The same scrollState and scrollEnabled objects
 * go both to horizontalScroll and to nestedHorizontalScroll, and captureSize writes the Row's
 * measured size into widgetSize for use in width decisions.
 */
@Composable
fun AboutMatchWidget(
    modifier: Modifier = Modifier,
    model: AboutMatchWidgetUIModel,
    onTagClick: (String) -> Unit,
    onTeamNextMatchLick: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Reading scrollEnabled.value inside the modifier chain means any change to this shared state
    // recomposes the Row with scrolling switched on or off.
    val scrollEnabled: MutableState<Boolean> = remember { mutableStateOf(true) }
    val widgetSize = rememberSizeMutableState()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(
                state = scrollState,
                enabled = scrollEnabled.value,
            )
            .nestedHorizontalScroll(scrollState, scrollEnabled)
            .captureSize(widgetSize),
    ) {
        // Both cards take the height of the tallest one once it has been measured
        var itemHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        // With referees present, the main card is fixed at 240dp so the two cards sit side by side
        // and scroll. Without referees, it takes the widget's own captured width, converted from
        // pixels, so the single card fills the row.
        val modWidth = if (model.refereesUIModel != null) {
            Modifier.width(240.dp)
        } else {
            Modifier.width(widgetSize.value.width.pxToDpFromInt())
        }
        // While itemHeight is still 0dp, each card wraps its content so its natural height can be
        // measured. After that, each card is forced to itemHeight. For example, measurements of
        // 180dp and 220dp raise itemHeight to 220dp, and both cards are then redrawn at 220dp.
        // Because of maxOf the value only grows, and a fixed-height card reports back the same
        // height, so the updates settle instead of looping.
        val mainModifier = if (itemHeight == 0.dp) {
            modWidth.wrapContentHeight()
        } else {
            modWidth.height(itemHeight)
        }
        // onGloballyPositioned runs after layout, and writing itemHeight there triggers another
        // composition that applies the fixed height.
        MainItem(
            modifier = mainModifier
                .onGloballyPositioned { coordinates ->
                    itemHeight = maxOf(
                        itemHeight,
                        with(density) { coordinates.size.height.toDp() }
                    )
                },
            model = model.statusUIModel,
            onTagClick = onTagClick,
            onTeamNextMatchClick = onTeamNextMatchLick
        )
        val referees = model.refereesUIModel
        if (referees != null) {
            // A 10dp gap separates the cards, and it exists only when the referees card is shown.
            Spacer(modifier = Modifier.width(10.dp))
            val refereesWidth = Modifier.width(240.dp)
            val refereesModifier = if (itemHeight == 0.dp) {
                refereesWidth.wrapContentHeight()
            } else {
                refereesWidth.height(itemHeight)
            }
            RefereesItem(
                modifier = refereesModifier
                    .onGloballyPositioned { coordinates ->
                        itemHeight = maxOf(
                            itemHeight,
                            with(density) { coordinates.size.height.toDp() }
                        )
                    },
                referees = referees,
                onTagClick = onTagClick,
            )
        }
    }
}

/**
 * Shows a single-line countdown text filled with a gradient brush. The text is produced by
 * DateFormatter from startTime and a plural-string lookup.
 */
@Composable
private fun CountDown(
    modifier: Modifier = Modifier,
    startTime: Long,
    showTimer: Boolean
) {
    val context = LocalContext.current
    val resources = context.resources
    // Passes count both as the plural quantity and as the format argument, so the plural form is
    // chosen and filled with the same number.
    val getStringRes: (Int, Int) -> String = { resId, count ->
        resources.getQuantityString(resId, count, count)
    }
    // The first text is computed once per startTime. When showTimer is false, nothing
    // updates it afterwards and the countdown stays frozen at that value.
    var countDownText by remember(startTime) {
        mutableStateOf(
            DateFormatter.formatCountdown(
                startTime,
                getStringRes
            )
        )
    }
    Text(
        text = countDownText,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.timer.copy(
            brush = Brush.linearGradient(
                listOf(
                    getColor(ThemeColors.countDownGradientStart),
                    getColor(ThemeColors.countDownGradientEnd)
                )
            )
        )
    )
    if (showTimer) {
        // The effect is keyed on startTime, so it restarts only when the start time changes and
        // the loop always uses the current one. It stops when showTimer turns false or the
        // widget leaves composition, because the effect's coroutine is then cancelled.
        LaunchedEffect(key1 = TIMER_JOB, key2 = startTime) {
            // The text is recomputed from startTime on each tick rather than stepped down locally.
            // delay also suspends the coroutine, and cancellation takes effect there as well as in
            // the isActive check.
            while (currentCoroutineContext().isActive) {
                countDownText = DateFormatter.formatCountdown(startTime, getStringRes)
                delay(1000)
            }
        }
    }
}

/**
 * Because this key is a constant, only a change in startTime ever restarts the countdown effect.
 */
private const val TIMER_JOB = "about_match_widget_count_down"

/**
 * Draws a 40dp circular remote image, requesting a 40 by 40 size from ImageView. The caller's
 * modifier is applied before size and clip, and a null model or placeholder is forwarded to
 * ImageView unchanged.
 */
@Composable
private fun RoundIcon(
    modifier: Modifier = Modifier,
    model: String? = null,
    placeholder: Int? = null,
) {
    ImageView(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape),
        url = model,
        size = RemoteImageSize(40, 40),
        placeholder = placeholder,
    )
}
