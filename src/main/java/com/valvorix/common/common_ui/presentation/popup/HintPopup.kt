/*
 * Shows a Compose hint tooltip in a PopupWindow just below an anchor view. The tooltip content is
 * wrapped in a FrameLayout that carries the given lifecycle and saved-state owners. That container
 * is then placed in a focusable popup, 10dp under the anchor. The button's click handler captures
 * the popup reference, so a click closes the popup before it calls onButtonClick.
 */
package com.valvorix.common.common_ui.presentation.popup

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.valvorix.common.common_ui.presentation.extensions.dpToPx

object HintPopup {
    fun show(
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        anchor: View,
        text: String,
        onDismiss: () -> Unit,
        onButtonClick: () -> Unit
    ) {
        if (!anchor.isAttachedToWindow) return

        // Declared before the content so that the click lambda can reach the popup, which is
        // assigned further down.
        var popup: PopupWindow? = null

        val anchorRect = Rect()
        anchor.getGlobalVisibleRect(anchorRect)

        // Shift the hint when there is not enough room to the right of the anchor's center
        val screenWidth = anchor.context.resources.displayMetrics.widthPixels
        val rightSpace = screenWidth - anchorRect.centerX()
        val contentWidthCandidate = anchor.context.dpToPx(150)
        // For a 1080 px wide screen with the anchor centered at 1000 px, and 150dp equal to 450
        // px, rightSpace is 80 and the tail shifts by 370.
        val offsetX = if (rightSpace > contentWidthCandidate) 0 else contentWidthCandidate - rightSpace

        val composeView = ComposeView(anchor.context).apply {
            setContent {
                hintTooltipViewForNativeView(
                    tailPositionPx = offsetX,
                    text = text,
                    onClick = {
                        popup?.dismiss()
                        onButtonClick()
                    }
                )
            }
        }

        val hostContainer = FrameLayout(anchor.context).apply {
            id = android.R.id.content
            // The popup's views sit outside the activity's view tree, so the ComposeView finds its
            // lifecycle and saved-state owners through this container.
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
            layoutParams = FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(composeView)
        }

        popup = PopupWindow(
            hostContainer,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = true
            isOutsideTouchable = true
            // This fires for outside taps and also for the dismiss in the button click, so
            // onDismiss runs when the button is pressed as well.
            setOnDismissListener { onDismiss() }
        }

        popup.showAsDropDown(anchor, 0, anchor.context.dpToPx(10))
    }
}
