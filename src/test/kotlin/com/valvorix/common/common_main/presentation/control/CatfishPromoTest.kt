/*
 * Drives CatfishPromoViewControllerImpl against a bare FrameLayout built on the Robolectric
 * application, with no activity. Two shows with shouldShow true must leave the container visible
 * with exactly one ComposeView child, so a repeated show never adds a second banner. A show with
 * shouldShow false must hide the container and remove every child.
 */
package com.valvorix.common.common_main.presentation.control

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatfishPromoTest {

    /** The promo shows one banner however often it is shown, and hiding removes it. */
    @Test
    fun showingTwiceKeepsOneBannerAndHidingClearsTheContainer() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        val controller: CatfishPromoViewController = CatfishPromoViewControllerImpl()

        // Both lambdas do nothing; only the container's state is checked.
        repeat(2) { controller.showCatfishPromo(container, {}, {}, shouldShow = true) }
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is ComposeView)

        controller.showCatfishPromo(container, {}, {}, shouldShow = false)
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
