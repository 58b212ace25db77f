/*
 * Shows a context menu for a bottom navigation tab. setupBottomTabs builds the tab's items, opens
 * a DropdownPopup of their titles above the anchor, and then lays a tinted snapshot of the anchor
 * over it in a separate PopupWindow. The two popups close each other: dismissing the dropdown
 * dismisses the snapshot, and dismissing the snapshot cancels the dropdown handle. A picked
 * position is mapped back to its ContextMenuItem and passed to the caller. Only MAIN,
 * CLUB_MATCHES, TEAM and PROFILE have items; any other tab shows nothing.
 */
package com.valvorix.common.common_main.presentation.control

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.valvorix.common.common_main.presentation.model.BottomNavContextMenuType
import com.valvorix.common.common_main.presentation.model.ContextMenuItem
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.dropdown.DropdownPopup
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import kotlin.jvm.internal.Ref

internal class BottomNavContextMenuPresenter(
    private val appTypeHolder: AppTypeHolder
) : ContextMenuController {
    override fun setupBottomTabs(
        anchorView: View,
        tab: BottomTabs,
        onItemSelected: (ContextMenuItem) -> Unit
    ) {
        val resources = anchorView.resources

        val items = buildMenuItems(tab, resources)

        // Tabs outside the four handled ones return no items, so neither popup is created.
        if (items.isEmpty()) return

        // The snapshot popup is created only after the dropdown, so the onDismiss lambda reads it
        // through this holder; if the dropdown closes before the assignment, element is still null
        // and nothing is dismissed.
        val popupWindowRef = Ref.ObjectRef<PopupWindow>()
        val dropdownController = DropdownPopup()

        // Titles are mapped in list order, so a clicked index points straight back into items; for
        // CLUB_MATCHES, index 2 yields TABLE.
        val dropdownHandle = dropdownController.showWithConfig(
            anchorView = anchorView,
            config = DropdownPopup.Config(
                items = items.map { it.title },
                wrapContentWidth = true,
                showTopOfView = true,
                dimBehind = true,
                verticalOffsetDp = 8,
                showDividers = true
            ),
            onPositionClick = { index ->
                onItemSelected(items[index])
            },
            onDismiss = {
                popupWindowRef.element?.dismiss()
            }
        )

        popupWindowRef.element = createPopup(anchorView)
        // Closing the snapshot, for example by tapping it, cancels the dropdown through its
        // handle.
        popupWindowRef.element?.setOnDismissListener {
            dropdownHandle.cancel()
        }
    }

    private fun buildMenuItems(tabs: BottomTabs, resources: Resources): List<ContextMenuItem> {
        return when (tabs) {
            BottomTabs.MAIN -> buildMainMenuItems(tabs, resources)
            BottomTabs.CLUB_MATCHES -> buildClubMatchesMenuItems(tabs, resources)
            BottomTabs.TEAM -> buildTeamMenuItems(tabs, resources)
            BottomTabs.PROFILE -> buildProfileMenuItems(tabs, resources)
            else -> emptyList()
        }
    }

    private fun buildMainMenuItems(tabs: BottomTabs, resources: Resources): List<ContextMenuItem> {
        val mainItems = listOf(
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.CLUB_FEED,
                title = resources.getString(StringResourceIds.clubFeed)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.POSTS,
                title = resources.getString(StringResourceIds.posts)
            ),
        )

        // When appTypeHolder reports football news disabled, the MAIN menu has two items
        // (CLUB_FEED, POSTS); otherwise FOOTBALL_NEWS is appended as the third.
        val footballNewsMenuItem = if (appTypeHolder.isFootballNewsDisabled()) {
            emptyList()
        } else {
            listOf(
                ContextMenuItem(
                    tabType = tabs,
                    menuType = BottomNavContextMenuType.FOOTBALL_NEWS,
                    title = resources.getString(StringResourceIds.footballNews)
                )
            )
        }

        return mainItems + footballNewsMenuItem
    }

    private fun buildClubMatchesMenuItems(
        tabs: BottomTabs,
        resources: Resources
    ): List<ContextMenuItem> {
        return listOf(
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.CALENDAR,
                title = resources.getString(StringResourceIds.calendar)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.RESULTS,
                title = resources.getString(StringResourceIds.results)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.TABLE,
                title = resources.getString(StringResourceIds.table)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.MATCH_CENTER,
                title = resources.getString(StringResourceIds.matchCenter)
            ),
        )
    }

    /**
     * Reuses the POSTS menu type with the profilePosts title; the tabType field is what tells it
     * apart from the MAIN tab's POSTS entry.
     */
    private fun buildProfileMenuItems(tabs: BottomTabs, resources: Resources): List<ContextMenuItem> {
        return listOf(
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.POSTS,
                title = resources.getString(StringResourceIds.profilePosts)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.SETTINGS,
                title = resources.getString(StringResourceIds.settings)
            ),
        )
    }

    private fun buildTeamMenuItems(tabs: BottomTabs, resources: Resources): List<ContextMenuItem> {
        return listOf(
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.LINE_UP,
                title = resources.getString(StringResourceIds.lineUp)
            ),
            ContextMenuItem(
                tabType = tabs,
                menuType = BottomNavContextMenuType.TRANSFERS,
                title = resources.getString(StringResourceIds.transfers)
            ),
        )
    }

    // Shows a tinted snapshot of the anchor view on top of it
    private fun createPopup(
        view: View
    ): PopupWindow {
        // createBitmap rejects a zero width or height, so the anchor must already be laid out when
        // the menu opens.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val paint = Paint()
        val filter = PorterDuffColorFilter(
            ContextCompat.getColor(view.context, ColorIds.contextMenuAnchorTint),
            PorterDuff.Mode.SRC_IN
        )
        paint.colorFilter = filter
        // Drawing the bitmap back onto its own canvas through the SRC_IN filter recolors every
        // drawn pixel with contextMenuAnchorTint while transparent pixels stay transparent, so the
        // anchor's shape is kept.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        val imageView = AppCompatImageView(view.context).apply {
            setImageBitmap(bitmap)
        }
        // The window is not focusable, so it does not take focus; tapping the image dismisses it,
        // which in turn cancels the dropdown.
        val popupWindow = PopupWindow(imageView, WRAP_CONTENT, WRAP_CONTENT, false).apply {
            imageView.setOnClickListener {
                dismiss()
            }
        }
        // showAsDropDown places the window below the anchor; an offset of minus the view's height
        // lifts it back onto the anchor, so a 56-pixel-tall tab gives y = -56 and the snapshot
        // covers it exactly.
        popupWindow.showAsDropDown(view, 0, -view.height, 0)
        return popupWindow
    }
}
