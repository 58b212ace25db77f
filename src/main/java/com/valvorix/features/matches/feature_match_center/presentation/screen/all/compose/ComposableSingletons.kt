/*
 * Holds a shared, pre-built grid item lambda that only draws an EmptySpaceItem, so callers reuse
 * one instance.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ComposableSingletons {

    val fullCalendarItem: @Composable LazyGridItemScope.() -> Unit = {
        EmptySpaceItem()
    }
}
