/*
 * Listens to an AppBarLayout's scroll offset and switches a toolbar background view between fully
 * transparent and fully opaque once the bar has collapsed past 10 percent of its scroll range.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.view_control

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ToolbarFadeController {
    fun bindToAppBar(
        appBar: AppBarLayout,
        toolbarBackground: View,
    ) {
        appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                fadeToolbarBackground(
                    view = toolbarBackground,
                    layout = layout,
                    verticalOffset = verticalOffset,
                )
            },
        )
    }

    private fun fadeToolbarBackground(
        view: View,
        layout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // A zero scroll range would divide by zero below, so the alpha is left unchanged.
        if (layout.totalScrollRange == 0) return
        val alphaPercent = calculateFadeAlphaPercent(verticalOffset = verticalOffset, totalScrollRange = layout.totalScrollRange)
        view.alpha = if (alphaPercent > 10) ALPHA_VISIBLE else ALPHA_HIDDEN
    }

    /**
     * Integer percent, truncated: an offset of -20 with a range of 200 gives 10 and stays hidden,
     * while -22 gives 11 and is visible.
     */
    private fun calculateFadeAlphaPercent(
        verticalOffset: Int,
        totalScrollRange: Int,
    ): Int = (FULL_SCROLL_PERCENT * abs(verticalOffset)) / totalScrollRange

    private companion object {
        const val FULL_SCROLL_PERCENT = 100
        const val ALPHA_HIDDEN = 0f
        const val ALPHA_VISIBLE = 1f
    }
}
