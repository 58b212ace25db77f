/*
 * Horizontal bottom bar of equal-width tabs, each inflated from ImageTextItemBinding and kept with
 * its menu item in menuItems. setItems rebuilds the bar and selects the first item by default.
 * Taps go through onItemClick, which notifies either the selection or the reselection listeners.
 * Every state change ends in updateItemStyles, which colours the selected tab and resets the rest.
 * A chats badge and a profile picture are layered onto the CHATS and PROFILE tabs when those tabs
 * exist, and profileIconLoaded decides whether a selected profile picture keeps its own colours.
 */
package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.databinding.ImageTextItemBinding
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.runDelayedUnlessDetached
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_ui.presentation.extensions.setTintColor
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.MainInnerScreenMenuItem

class BottomNavigationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Holds each tab's binding with its item, in the same order as the child views. It is cleared
     * together with the views in clearItems.
     */
    private val menuItems = mutableListOf<MenuItemContainer>()

    /**
     * Listeners run in the order they were added. Removal uses equals, so the same function
     * instance given to add must be given to remove.
     */
    private val onSelectedListeners = mutableListOf<(item: MainInnerScreenMenuItem) -> Unit>()
    private val onReselectedListeners = mutableListOf<(item: MainInnerScreenMenuItem) -> Unit>()
    private val onLongClickListeners = mutableListOf<(item: MainInnerScreenMenuItem, view: View) -> Unit>()

    /**
     * Null when there are no items or after setItemSelected finds no match; then no tab shows the
     * selected style.
     */
    var selectedItem: MainInnerScreenMenuItem? = null
        private set

    // Suppresses repeated long clicks for a short period after one is handled
    private var isLongClickLocked = false
    /**
     * True only while the PROFILE image shows a loaded picture, so the selected style skips
     * tinting and the photo keeps its colours.
     */
    private var profileIconLoaded = false

    init {
        orientation = HORIZONTAL
    }

    fun getItems(): List<MainInnerScreenMenuItem> = menuItems.map { it.menuItem }

    /**
     * No listeners are notified. The first item ends up selected because clearItems resets
     * selectedItem before addItem runs.
     */
    fun setItems(navItems: List<MainInnerScreenMenuItem>) {
        clearItems()
        navItems.forEach(::addItem)
    }

    fun addOnSelectedListener(onSelected: (MainInnerScreenMenuItem) -> Unit) {
        onSelectedListeners.add(onSelected)
    }

    fun removeOnSelectedListener(onSelected: (MainInnerScreenMenuItem) -> Unit) {
        onSelectedListeners.remove(onSelected)
    }

    fun addOnReselectedListener(onReselected: (MainInnerScreenMenuItem) -> Unit) {
        onReselectedListeners.add(onReselected)
    }

    fun removeOnReselectedListener(onReselected: (MainInnerScreenMenuItem) -> Unit) {
        onReselectedListeners.remove(onReselected)
    }

    fun addOnLongClickListener(onLongClick: (MainInnerScreenMenuItem, View) -> Unit) {
        onLongClickListeners.add(onLongClick)
    }

    fun removeOnLongClickListener(onLongClick: (MainInnerScreenMenuItem, View) -> Unit) {
        onLongClickListeners.remove(onLongClick)
    }

    /**
     * Selects in code without notifying listeners. An unknown id leaves selectedItem null, so
     * every tab shows the unselected style.
     */
    fun setItemSelected(id: Int) {
        selectedItem = menuItems.firstOrNull { it.menuItem.id == id }?.menuItem
        updateItemStyles()
    }

    /**
     * Matches on the item's type id rather than its own id. The first match wins when several
     * items share a type.
     */
    fun setItemSelectedByTypeId(bottomTabsTypeId: Int) {
        selectedItem = menuItems.firstOrNull { it.menuItem.type.id == bottomTabsTypeId }?.menuItem
        updateItemStyles()
    }

    /**
     * Does nothing without a CHATS tab. Any existing ComposeView child is removed first, so
     * calling with true twice still leaves exactly one badge.
     */
    fun setChatsBadgeVisible(show: Boolean) {
        val chatsItem = menuItems.find { it.menuItem.type == BottomTabs.CHATS } ?: return
        val chatsContainer = chatsItem.binding.root
        val existingBadgeView = chatsContainer.children.find { it is ComposeView }

        existingBadgeView?.let { chatsContainer.removeView(it) }
        if (show) {
            val badgeComposable = createComposeView(context = context, content = chatsBadge())

            // Wrapped and centred over the icon: the badge's own padding puts its dot at the icon's corner.
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            chatsContainer.addView(badgeComposable, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER_HORIZONTAL))
        }
    }

    /**
     * A blank URL restores the vector icon with no padding and clears profileIconLoaded. Any other
     * URL loads the picture cropped, with a padding of 2 on each side and a placeholder, and sets
     * the flag. Without a PROFILE tab the flag is untouched, but styles are still refreshed.
     */
    fun setProfileIconUrl(iconUrl: String) {
        if (iconUrl.isBlank()) {
            menuItems.find { it.menuItem.type == BottomTabs.PROFILE }?.binding?.image?.apply {
                setPaddings(0, 0, 0, 0)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setVectorDrawable(drawableId = menuItems.first { it.menuItem.type == BottomTabs.PROFILE }.menuItem.iconId)
                profileIconLoaded = false
            }
        } else {
            menuItems.find { it.menuItem.type == BottomTabs.PROFILE }?.binding?.image?.apply {
                setPaddings(2, 2, 2, 2)
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImageSimple(url = iconUrl, placeholder = DrawableIds.profilePlaceholder)
                profileIconLoaded = true
            }
        }
        // Restyling applies the changed flag: a loaded photo loses its tint and a restored icon
        // gets it back.
        updateItemStyles()
    }

    private fun addItem(item: MainInnerScreenMenuItem) {
        // Inflated without a parent; the layout params are supplied when the view is added below.
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(context))

        binding.image.setVectorDrawable(drawableId = item.iconId)
        binding.text.text = item.title
        binding.root.setOnClickListener { onItemClick(item) }
        binding.root.setOnLongClickListener { view ->
            onItemLongClick(binding = binding, item = item, view = view)
        }

        menuItems.add(MenuItemContainer(binding, item))
        // Zero width with weight 1 splits the bar's width evenly, so four tabs each take a
        // quarter.
        addView(binding.root, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        })

        // The first item added becomes the default selection.
        if (selectedItem == null) selectedItem = item
        updateItemStyles()
    }

    /**
     * Resetting selectedItem here lets the next addItem pick a new default.
     */
    private fun clearItems() {
        selectedItem = null
        removeAllViews()
        menuItems.clear()
        profileIconLoaded = false
    }

    /**
     * Tapping the selected tab only notifies reselection listeners. Otherwise selection listeners
     * run before selectedItem changes, so a listener that reads selectedItem still sees the
     * previous tab.
     */
    private fun onItemClick(item: MainInnerScreenMenuItem) {
        if (selectedItem == item) {
            notifyReselected(item = item)
        } else {
            notifySelected(item = item)
            selectedItem = item
            updateItemStyles()
        }
    }

    /**
     * Always returns true, which consumes the long press. After one notification, further long
     * presses are ignored until the 500 ms unlock scheduled on the pressed view runs.
     */
    private fun onItemLongClick(binding: ImageTextItemBinding, item: MainInnerScreenMenuItem, view: View): Boolean {
        if (!isLongClickLocked) {
            // Listeners receive the tab's inner linearLayout, not the root view that got the
            // press.
            notifyLongClick(item, binding.linearLayout)
            isLongClickLocked = true
            view.runDelayedUnlessDetached(delayMillis = 500) {
                isLongClickLocked = false
            }
        }
        return true
    }

    private fun notifySelected(item: MainInnerScreenMenuItem) {
        onSelectedListeners.forEach { onSelected ->
            onSelected(item)
        }
    }

    private fun notifyReselected(item: MainInnerScreenMenuItem) {
        onReselectedListeners.forEach { onReselected ->
            onReselected(item)
        }
    }

    private fun notifyLongClick(item: MainInnerScreenMenuItem, view: View) {
        onLongClickListeners.forEach { onLongClick ->
            onLongClick(item, view)
        }
    }

    /**
     * The selected tab gets the selected text colour and an icon tint, except a PROFILE tab with a
     * loaded photo, whose filter is cleared instead. Every other tab gets the unselected text
     * colour and no filter.
     */
    private fun updateItemStyles() {
        menuItems.forEach { container ->
            if (container.menuItem == selectedItem ) {
                container.binding.text.setTextColorRes(colorRes = ColorIds.selectedTab)
                if (container.menuItem.type == BottomTabs.PROFILE && profileIconLoaded) {
                    container.binding.image.clearColorFilter()
                } else {
                    container.binding.image.setTintColor(colorId = ColorIds.selectedTab)
                }
            } else {
                container.binding.text.setTextColorRes(colorRes = ColorIds.unselectedTab)
                container.binding.image.clearColorFilter()
            }
        }
    }

    /**
     * Pairs one tab's inflated views with the item they show, so lookups by item or type reach the
     * right views.
     */
    private data class MenuItemContainer(
        val binding: ImageTextItemBinding,
        val menuItem: MainInnerScreenMenuItem,
    )
}
