package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import coil3.size.Dimension
import coil3.size.Size

/**
 * Draws background, then content over it; content gets the background's measured size in pixels
 * (undefined until the first layout: a pixel dimension must be positive), so it can place children
 * relative to the background.
 */
@Composable
fun SizedContentBox(
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.(Size) -> Unit,
) {
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier) {
        Box(Modifier.onSizeChanged { size = it }) { background() }
        content(Size(size.width.toDimension(), size.height.toDimension()))
    }
}

private fun Int.toDimension(): Dimension = if (this > 0) Dimension(this) else Dimension.Undefined
