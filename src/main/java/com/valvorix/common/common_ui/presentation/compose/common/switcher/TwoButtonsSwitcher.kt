/*
 * Renders a two-segment selector as one bordered Row split into two equal Boxes, and only the
 * selected Box gets the fill. The current choice lives in local state seeded from isFirstSelected.
 * A tap on the other half writes that state and then calls onSelectionChanged, and each content
 * lambda is told whether its half is selected.
 */
package com.valvorix.common.common_ui.presentation.compose.common.switcher

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.extensions.shapedClickable
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors

/**
 * The two-choice form of [ThreeButtonsSwitcher]: two halves in a rounded frame, the selected one
 * highlighted. A tap selects its half at once and reports whether the first one is now selected.
 */
@Composable
fun TwoButtonsSwitcher(
    modifier: Modifier = Modifier,
    isFirstSelected: Boolean = true,
    horizontalPadding: Dp = 0.dp,
    height: Dp = 33.dp,
    firstButtonContent: @Composable BoxScope.(Boolean) -> Unit,
    secondButtonContent: @Composable BoxScope.(Boolean) -> Unit,
    onSelectionChanged: (isFirstSelected: Boolean) -> Unit,
) {
    // Keyed on isFirstSelected, so a new value from the caller resets the choice, while taps in
    // between change it locally without waiting for the caller to pass it back.
    var firstSelected by remember(isFirstSelected) { mutableStateOf(isFirstSelected) }
    // One shape serves for the border, clip, fill and ripple, so all four share the same rounded
    // outline.
    val shape = RoundedCornerShape(30.dp)
    Row(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .height(height)
            .fillMaxWidth()
            .border(width = 1.dp, color = getColor(ThemeColors.borderColor), shape = shape)
    ) {
        // true is built first, so the first half sits on the left; first names the half, and
        // selected says whether it is the chosen one.
        listOf(true, false).forEach { first ->
            val selected = firstSelected == first
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .then(if (selected) Modifier.background(getColor(ThemeColors.selectedBackgroundColor), shape) else Modifier)
                    .shapedClickable(shape = shape) {
                        // A tap on the half that is already selected does nothing, so the callback
                        // fires only on a real change.
                        if (firstSelected != first) {
                            firstSelected = first
                            onSelectionChanged(first)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                if (first) firstButtonContent(selected) else secondButtonContent(selected)
            }
        }
    }
}
