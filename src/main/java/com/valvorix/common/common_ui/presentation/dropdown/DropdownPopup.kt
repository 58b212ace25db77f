/*
 * Shows a list of strings as a focusable popup anchored to a view and returns a Cancellable that
 * closes it. Both public entry points lead to createCancellable, which shows nothing for an empty
 * list. Otherwise it calls createPopup, which picks the width, attaches a DropdownAdapter,
 * measures the list to find the vertical offset, shows the window and, if asked, dims what lies
 * behind it. A tap on a row dismisses the popup first and then passes the row's position to the
 * caller.
 */
package com.valvorix.common.common_ui.presentation.dropdown

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.core.Cancellable
import com.valvorix.common.common_ui.presentation.extensions.dpToPx

class DropdownPopup {

    /**
     * Only items has no default; show() sets just minWidthDp and items, so everything else stays
     * at its default there.
     */
    data class Config(
        val minWidthDp: Int = 0,
        val wrapContentWidth: Boolean = false,
        val items: List<String>,
        val showTopOfView: Boolean = false,
        val dimBehind: Boolean = false,
        val verticalOffsetDp: Int = 0,
        val showDividers: Boolean = false,
    )

    /**
     * This is the short form: no Config to build and no dismiss callback.
     */
    fun show(
        anchorView: View,
        minWidthDp: Int = 0,
        items: List<String>,
        onPositionClick: (position: Int) -> Unit,
    ): Cancellable {
        val config = Config(
            minWidthDp = minWidthDp,
            items = items,
        )
        return createCancellable(
            view = anchorView,
            config = config,
            onPositionClick = onPositionClick,
            onDismiss = {}
        )
    }

    fun showWithConfig(
        anchorView: View,
        config: Config,
        onPositionClick: (position: Int) -> Unit,
        onDismiss: () -> Unit
    ): Cancellable = createCancellable(
        view = anchorView,
        config = config,
        onPositionClick = onPositionClick,
        onDismiss = onDismiss
    )

    private fun createCancellable(
        view: View,
        config: Config,
        onPositionClick: (Int) -> Unit,
        onDismiss: () -> Unit,
    ): Cancellable = if (config.items.isEmpty()) {
        // With no items no popup is created, so onDismiss is never called and cancel() does
        // nothing.
        CancelAction {}
    } else {
        createPopup(
            view = view,
            config = config,
            onPositionClick = onPositionClick
        ).let {
            // This runs on every dismissal of the popup, including the one a row tap triggers
            // through dismissAndInvoke.
            it.setOnDismissListener { onDismiss() }
            CancelAction { it.dismiss() }
        }
    }

    private class CancelAction(private val onCancel: () -> Unit) : Cancellable {
        override fun cancel() = onCancel.invoke()
    }

    private fun createPopup(
        view: View,
        config: Config,
        onPositionClick: (position: Int) -> Unit,
    ): PopupWindow {
        // wrapContentWidth skips measureWidth, so minWidthDp has no effect in that case.
        val width = if (config.wrapContentWidth) ViewGroup.LayoutParams.WRAP_CONTENT else measureWidth(view, config)
        val recyclerView = RecyclerView(view.context).apply { layoutManager = LinearLayoutManager(view.context) }
        // The last argument makes the window focusable; the height always wraps the list.
        return PopupWindow(recyclerView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { elevation = 20f }
            .apply {
                recyclerView.adapter = DropdownAdapter(
                    onPositionClick = { dismissAndInvoke(onPositionClick, it) },
                    showDividers = config.showDividers
                ).apply { setItems(config.items) }
                // The list has not been laid out yet, so it is measured without limits to learn
                // its full height for the above-anchor offset.
                recyclerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Above the anchor the popup is shifted up by its own height plus the anchor's height.
                val yOffset = if (config.showTopOfView) {
                    -((recyclerView.measuredHeight + view.height) + view.context.dpToPx(config.verticalOffsetDp))
                } else {
                    // For example, with a measured list of 300 px, an anchor of 48 px and an 8dp
                    // offset at density 2 (16 px), the top case gives -(300 + 48 + 16) = -364 and
                    // this branch gives 16.
                    view.context.dpToPx(config.verticalOffsetDp)
                }
                // Zero x offset and zero gravity.
                showAsDropDown(view, 0, yOffset, 0)
                // Dimming changes the popup's own window, which only exists once the popup has
                // been shown, so this must come after showAsDropDown.
                if (config.dimBehind) dimBehind()
            }
    }

    /**
     * An anchor that has not been laid out (width 0) gets WRAP_CONTENT. Otherwise the wider of the
     * anchor and the minimum wins. For example, a 200 px anchor with minWidthDp 160 at density 2
     * (320 px) yields 320.
     */
    private fun measureWidth(view: View, config: Config): Int {
        val minWidth = view.context.dpToPx(config.minWidthDp)
        return when {
            view.width == 0 -> ViewGroup.LayoutParams.WRAP_CONTENT
            view.width > minWidth -> view.width
            else -> minWidth
        }
    }

    private fun PopupWindow.dismissAndInvoke(onItemClick: (position: Int) -> Unit, position: Int) {
        // The popup closes before the caller's callback runs, so the callback sees it already
        // gone.
        dismiss()
        onItemClick.invoke(position)
    }

    private fun PopupWindow.dimBehind() {
        // rootView of the content is the popup's window root, whose layout params carry the window
        // flags.
        val container: View = contentView.rootView
        val context = contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        // Adds the dim flag on top of the existing flags at half strength, then pushes the change
        // to the window; if no WindowManager is returned, nothing changes.
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.5f
        wm?.updateViewLayout(container, p)
    }
}
