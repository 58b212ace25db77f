/*
 * Opens the bottom-nav context menu for the club app's main tab through
 * BottomNavContextMenuPresenter on a real anchor view. It then finds the menu's list among the
 * windows recorded by Robolectric's window manager shadow, since the test holds no reference to
 * the popup. waitForMain is called with a condition that never holds, once after setting the
 * content and once after showing the menu, giving pending main-thread work time to run before the
 * list is read.
 */
package com.valvorix.common.common_main.presentation.control

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerImpl
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_main.presentation.model.BottomNavContextMenuType
import com.valvorix.common.common_main.presentation.model.ContextMenuItem
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.waitForMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class BottomNavContextMenuTest {

    /** A long press on the club app's main tab lists feed, posts and football news; a pick reports that row. */
    @Test
    fun theMainTabMenuOfTheClubAppReportsThePickedRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val anchor = View(activity)
        // The anchor gets a fixed 120 by 56 size so it is non-empty when the menu anchors to it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, FrameLayout.LayoutParams(120, 56)) })
        waitForMain(5) { false }
        val picked = mutableListOf<ContextMenuItem>()
        val controller: ContextMenuController = BottomNavContextMenuPresenter(buildAppComponent().appTypeHolder)

        controller.setupBottomTabs(anchor, BottomTabs.MAIN) { picked += it }
        waitForMain(5) { false }
        // Robolectric's shadow of the window manager lists every view added to it, including the
        // popup's window.
        val views = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl).views
        // firstNotNullOf fails the test if no window contains a RecyclerView.
        val list = views.firstNotNullOf { findList(it) }
        assertEquals(3, list.adapter?.itemCount)
        // The child at index 1 is the second row, posts. getChildAt counts laid-out child views,
        // so this relies on the list laying out its rows from the top.
        list.getChildAt(1).performClick()

        assertEquals(listOf(BottomTabs.MAIN to BottomNavContextMenuType.POSTS), picked.map { it.tabType to it.menuType })
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order. It
     * returns the first RecyclerView found, or null when the subtree has none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
