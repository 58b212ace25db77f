package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import coil3.size.Size

/**
 * Measures [mainContent] first and passes its size (the largest child's width and height) to
 * [dependentContent].
 * The main content is only placed when [expand] is true.
 */
@Composable
fun DimensionSubcomposeLayout(
    modifier: Modifier = Modifier,
    expand: Boolean = true,
    mainContent: @Composable () -> Unit,
    dependentContent: @Composable (Size) -> Unit,
) = SubcomposeLayout(modifier = modifier) { constraints ->
    val mainPlaceables = subcompose(SlotsEnum.Main, mainContent).map {
        // Zero minimums let the main content report its natural size instead of being stretched to
        // the parent's minimum.
        it.measure(
            constraints = constraints.copy(
                minWidth = 0,
                minHeight = 0,
            ),
        )
    }
    // The children all sit at the origin, so each dimension is the largest child's. For children of
    // 40x20 and 60x30 this gives 60x30, and empty content gives 0x0.
    var width = 0
    var height = 0
    mainPlaceables.forEach { placeable ->
        width = maxOf(width, placeable.width)
        height = maxOf(height, placeable.height)
    }
    val dependentPlaceables = subcompose(SlotsEnum.Dependent) {
        dependentContent(Size(width, height))
    }.map {
        it.measure(
            constraints = constraints,
        )
    }
    // This size is reserved even when expand is false, so only the main drawing is skipped.
    layout(width, height) {
        if (expand) {
            mainPlaceables.forEach {
                it.place(0, 0)
            }
        }
        dependentPlaceables.forEach {
            it.place(0, 0)
        }
    }
}
