/*
 * Draws a three-segment pill switcher whose highlight springs between segments, and reports the
 * chosen index after a short pause. One box stacks two rows of three equal-weight cells. The lower
 * row animates a filled Spacer in each cell, and the upper row holds the tappable cells and the
 * caller's content. A tap updates the remembered selected and previous indexes, which drive each
 * cell's AnimatedContent and its slide direction. It also restarts a 250 ms job that calls
 * onSelectionChanged with the latest index.
 */
package com.valvorix.common.common_ui.presentation.compose.common.switcher

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.shapedClickable
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

import compose.ThemeColors

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Places content one full width to the left, so it starts or ends fully outside its clipped cell;
 * the In and Out variants return the same offset.
 */
private fun offsetLeftIn(fullSize: IntSize): IntOffset {
    val hidden = -fullSize.width
    return IntOffset(hidden, 0)
}

private fun offsetLeftOut(fullSize: IntSize): IntOffset {
    val hidden = -fullSize.width
    return IntOffset(hidden, 0)
}

/**
 * Mirror of the left pair: content sits one full width to the right.
 */
private fun offsetRightIn(fullSize: IntSize): IntOffset {
    val hidden = fullSize.width
    return IntOffset(hidden, 0)
}

private fun offsetRightOut(fullSize: IntSize): IntOffset {
    val hidden = fullSize.width
    return IntOffset(hidden, 0)
}

/**
 * Used by the first cell: its highlight enters from the right and leaves to the right, the side
 * where the other cells are. Entry uses a bouncy spring (damping 0.5, stiffness 1500), while the
 * exit uses slideOut's default spec combined with a fade.
 */
private fun forwardTransition(): ContentTransform {
    val animationSpec = spring<IntOffset>(dampingRatio = 0.5f, stiffness = 1500.0f)
    return slideIn(animationSpec, ::offsetRightIn) togetherWith
        (slideOut(targetOffset = ::offsetRightOut) + fadeOut())
}

/**
 * Mirror for the third cell: the highlight enters from the left and exits to the left, toward the
 * other cells.
 */
private fun backwardTransition(): ContentTransform {
    val animationSpec = spring<IntOffset>(dampingRatio = 0.5f, stiffness = 1500.0f)
    return slideIn(animationSpec, ::offsetLeftIn) togetherWith
        (slideOut(targetOffset = ::offsetLeftOut) + fadeOut())
}

// The middle tab slides in from the side the selection came from.
private fun selectionTransition(selectedIndex: Int): ContentTransform {
    // selectedIndex is the previous selection when the middle is entered and the new selection
    // when it is left. Only 0 uses the leftward offsets; both 1 and 2 slide
    // right.
    if (selectedIndex == 0) {
        val animationSpec = spring<IntOffset>(dampingRatio = 0.5f, stiffness = 1500.0f)
        return slideIn(animationSpec, ::offsetLeftIn) togetherWith
            (slideOut(targetOffset = ::offsetLeftOut) + fadeOut())
    } else {
        val animationSpec = spring<IntOffset>(dampingRatio = 0.5f, stiffness = 1500.0f)
        return slideIn(animationSpec, ::offsetRightIn) togetherWith
            (slideOut(targetOffset = ::offsetRightOut) + fadeOut())
    }
}

/**
 * The switcher has a fixed height (33 dp by default) and fills the width, and padding insets the
 * border and both rows horizontally. Each content lambda receives true while its cell is selected.
 */
@Composable
fun ThreeButtonsSwitcher(
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    padding: Dp = 0.dp,
    height: Dp = 33.dp,
    firstContent: @Composable BoxScope.(Boolean) -> Unit,
    secondContent: @Composable BoxScope.(Boolean) -> Unit,
    thirdContent: @Composable BoxScope.(Boolean) -> Unit,
    onSelectionChanged: (Int) -> Unit,
) {
    // remember has no key, so a later change to initialIndex does not move the selection; both
    // indexes start equal.
    var selectedIndexState by remember { mutableIntStateOf(initialIndex) }
    // Holds the index that was selected before the latest tap; only the middle cell's
    // transitionSpec reads it, to choose its slide side.
    var previousIndexState by remember { mutableIntStateOf(initialIndex) }
    // The border, the highlights, the cell clips and the click areas all share this one shape, so
    // they line up.
    val shape = RoundedCornerShape(30.dp)
    // This scope is tied to the composition; leaving the composition cancels it, so a pending
    // report is dropped.
    val coroutineScope = rememberCoroutineScope()
    // Pending selection report; a newer tap cancels it before it fires.
    var job: Job? by remember { mutableStateOf(null) }
    // The two Rows below are stacked in this Box, with the highlight row first so it draws beneath
    // the tappable row.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .mainBackground(BackgroundMainType.FLAT)
            .padding(horizontal = padding)
            .border(width = 1.dp, color = getColor(ThemeColors.borderColor), shape = shape)
    ) {
        // Fills the box so the three highlight cells span its full height.
        Row(modifier = Modifier.fillMaxSize()) {
            // A selected cell gets the filled rounded background, while an unselected one uses a
            // bare Modifier and draws nothing, so only the highlight is visible while sliding.
            val selectedTabModifier = Modifier
                .background(color = getColor(ThemeColors.selectedBackgroundColor), shape = shape)
                .clip(shape)
            // The target is a Boolean, so a tap animates only the cell losing the selection and
            // the cell gaining it; the third cell's target stays the same. The clip keeps the
            // sliding Spacer inside its own third.
            AnimatedContent(
                targetState = selectedIndexState == 0,
                modifier = Modifier.weight(1f).fillMaxHeight().clip(shape),
                transitionSpec = { forwardTransition() },
                label = "Switcher change anim 0",
            ) { selected ->
                Spacer(modifier = (if (selected) selectedTabModifier else Modifier).fillMaxSize())
            }
            // Example: going from 2 to 1 passes 2, so the highlight enters from the right; going
            // from 1 to 0 passes 0, so the old highlight leaves to the left.
            AnimatedContent(
                targetState = selectedIndexState == 1,
                modifier = Modifier.weight(1f).fillMaxHeight().clip(shape),
                transitionSpec = {
                    selectionTransition(
                        if (selectedIndexState == 1) previousIndexState else selectedIndexState
                    )
                },
                label = "Switcher change anim 1",
            ) { selected ->
                Spacer(modifier = (if (selected) selectedTabModifier else Modifier).fillMaxSize())
            }
            AnimatedContent(
                targetState = selectedIndexState == 2,
                modifier = Modifier.weight(1f).fillMaxHeight().clip(shape),
                transitionSpec = { backwardTransition() },
                label = "Switcher change anim 2",
            ) { selected ->
                Spacer(modifier = (if (selected) selectedTabModifier else Modifier).fillMaxSize())
            }
        }
        // These equal weights must match the highlight row so that each tap target sits over its
        // highlight.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shapedClickable(shape = shape) {
                        // Set before the new index, so the middle cell's transition sees where the
                        // selection came from.
                        previousIndexState = selectedIndexState
                        selectedIndexState = 0
                        // Cancelling the pending job means rapid taps report only once. Example:
                        // tapping 1 and then 2 within 250 ms cancels the first job, so only 2 is
                        // reported, 250 ms after the second tap.
                        job?.cancel()
                        job = coroutineScope.launch {
                            delay(250L)
                            // Reads the state when the job fires, so the latest selection is
                            // reported; tapping the cell that is already selected still reports
                            // that index.
                            onSelectionChanged(selectedIndexState)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The caller draws this cell's content over the highlight and is told whether the
                // cell is selected.
                firstContent(selectedIndexState == 0)
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shapedClickable(shape = shape) {
                        // Same handler as the first cell, with index 1.
                        previousIndexState = selectedIndexState
                        selectedIndexState = 1
                        job?.cancel()
                        job = coroutineScope.launch {
                            delay(250L)
                            onSelectionChanged(selectedIndexState)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                secondContent(selectedIndexState == 1)
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shapedClickable(shape = shape) {
                        // Same handler as the first cell, with index 2.
                        previousIndexState = selectedIndexState
                        selectedIndexState = 2
                        job?.cancel()
                        job = coroutineScope.launch {
                            delay(250L)
                            onSelectionChanged(selectedIndexState)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                thirdContent(selectedIndexState == 2)
            }
        }
    }
}
