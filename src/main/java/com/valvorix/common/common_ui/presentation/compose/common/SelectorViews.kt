/*
 * Renders a tappable selector row with a title and an expand arrow, with a drop-down list below it
 * that is sized to the row's measured width. The two public composables differ in the list
 * composable they hand the items to and in how the border is drawn. Each remembers two states. One
 * is an open flag that a tap on the row sets to true. The other is a width that each layout pass
 * writes and the list then reads.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun DropDownSelectorColumn(
    modifier: Modifier = Modifier,
    model: SelectorUIModel,
    onItemSelected: (index: Int) -> Unit,
) {
    // Starts false and only the row tap sets it here; the state object itself goes to
    // DropDownColumn, so that composable can read and change it too.
    val menuOpened = remember { mutableStateOf(false) }
    // Stays 0.dp until the first layout pass reports a size, so the first composition sizes the
    // menu at 0.dp; writing the real width then recomposes with it.
    val measuredWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // onGloballyPositioned runs after layout and converts the column's pixel width to dp with the
    // density captured during composition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { onWidthChanged(density, measuredWidth, it) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background, border and click area cover the row's full bounds; padding comes last so the
        // 10/16 dp inset applies only to the title and icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.selectorBackground.getColor())
                .border(Dp.Hairline, ThemeColors.selectorBorder.getColor(), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickableWithNoEffect { menuOpened.openMenu() }
                .padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title whatever width the 20 dp icon leaves, and a long title is
            // cut to one ellipsized line so the icon stays visible.
            Text(
                modifier = Modifier.weight(1f),
                text = model.title,
                style = AppTypography.selectorTitleStyle(),
                color = ThemeColors.selectorText.getColor(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Shows the expand-less arrow while the flag is true and expand-more while it is
            // false.
            Icon(
                modifier = Modifier.size(20.dp),
                painter = if (menuOpened.value) painterResource(R.drawable.ic_expand_less)
                else painterResource(R.drawable.ic_expand_more),
                contentDescription = "",
                tint = ThemeColors.selectorIcon.getColor()
            )
        }
        // indexOf maps the chosen item back to its position: with duplicate items the first
        // match's index is reported, and an item missing from the list gives -1.
        DropDownColumn(
            items = model.items,
            expanded = menuOpened,
            width = measuredWidth.getWidth().value,
            onItemSelected = { onItemSelected(model.items.indexOf(it)) },
        )
    }
}

@Composable
fun DropDownSelectorLazyColumn(
    modifier: Modifier = Modifier,
    model: SelectorUIModel,
    onItemSelected: (index: Int) -> Unit,
) {
    val menuOpened = remember { mutableStateOf(false) }
    val measuredWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { onLazyWidthChanged(density, measuredWidth, it) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses a 1 dp border followed by 1 dp padding, so the clip, click area and content sit
        // inside the stroke rather than over it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.selectorBackground.getColor())
                .border(1.dp, ThemeColors.selectorBorder.getColor(), RoundedCornerShape(8.dp))
                .padding(1.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickableWithNoEffect { menuOpened.openLazyMenu() }
                .padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = model.title,
                style = AppTypography.selectorTitleStyle(),
                color = ThemeColors.selectorText.getColor(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Icon(
                modifier = Modifier.size(20.dp),
                painter = if (menuOpened.value) painterResource(R.drawable.ic_expand_less)
                else painterResource(R.drawable.ic_expand_more),
                contentDescription = "",
                tint = ThemeColors.selectorIcon.getColor()
            )
        }
        DropDownLazyColumn(
            items = model.items,
            expanded = menuOpened,
            width = measuredWidth.getLazyWeight().value,
            onItemSelected = { onItemSelected(model.items.indexOf(it)) },
        )
    }
}

//Lazy
private fun MutableState<Dp>.getLazyWeight(): Dp = value
/**
 * Plain write of the state value, with the same behaviour as setWidth.
 */
private fun MutableState<Dp>.setLazyWeight(weight: Dp) {
    value = weight
}

/**
 * Only opens the menu; nothing in this file sets the flag back to false.
 */
private fun MutableState<Boolean>.openLazyMenu() {
    value = true
}

// Stores the selector's measured width so the drop-down menu can match it
private fun onLazyWidthChanged(
    density: Density,
    measuredWidth: MutableState<Dp>,
    coordinates: LayoutCoordinates
) {
    // toDp divides pixels by density, e.g. a 720 px column at density 2.0 stores 360.dp.
    measuredWidth.setLazyWeight(with(density) { coordinates.size.width.toDp() })
}

//Not lazy
private fun MutableState<Dp>.getWidth(): Dp = value

private fun MutableState<Dp>.setWidth(weight: Dp) {
    value = weight
}

/**
 * Non-lazy counterpart of openLazyMenu, setting the flag to true.
 */
private fun MutableState<Boolean>.openMenu() {
    value = true
}

// Stores the selector's measured width so the drop-down menu can match it
private fun onWidthChanged(
    density: Density,
    measuredWidth: MutableState<Dp>,
    coordinates: LayoutCoordinates
) {
    // Runs on every positioning callback; writing an equal Dp does not recompose, since
    // mutableStateOf compares values structurally by default.
    measuredWidth.setWidth(with(density) { coordinates.size.width.toDp() })
}
