/*
 * Shows one tappable text view over a FrameLayout that reports how many new news items are
 * waiting, and removes it again. show() first detaches any indicator it made earlier, builds a
 * fresh one, places it centered horizontally 70 dp below the container's top, and wires its click
 * to run the caller's callback and then detach the view. The last built view is kept in
 * indicatorView so hide() can detach it from whatever parent holds it. hide() clears that
 * reference, but removal by a click leaves it set.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.StyleIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_utils.resource_manager.ResourceManager

internal class UpdateIndicatorViewImpl(
    private val resourceManager: ResourceManager,
) : UpdateIndicator {

    private var indicatorView: View? = null

    override fun show(
        container: FrameLayout,
        newNewsCount: Int,
        onUpdateClick: () -> Unit,
    ) {
        // Dropping the earlier view first means repeated show() calls with new counts leave only
        // one indicator in this container.
        indicatorView?.let { container.removeView(it) }
        val newIndicator = createIndicatorView(container.context, newNewsCount)
        indicatorView = newIndicator
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = container.context.dpToPx(70)
        }
        container.addView(newIndicator, params)

        newIndicator.setOnClickListener {
            onIndicatorClicked(onUpdateClick, container, newIndicator, it)
        }
    }

    override fun hide() {
        // Detaches through the view's own parent, so hide() needs no container. A view already
        // removed by a click has no parent and is just forgotten.
        indicatorView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        indicatorView = null
    }

    private fun createIndicatorView(context: Context, count: Int): View =
        AppCompatTextView(context).apply {
            setBackgroundResource(DrawableIds.updateIndicatorBackground)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourcesCompat.getDrawable(context.resources, DrawableIds.updateIndicatorIcon, context.theme),
                null,
                null,
                null,
            )
            setPaddings(10, 5, 15, 5)
            gravity = Gravity.CENTER_VERTICAL
            setTextAppearance(StyleIds.indicatorTextAppearance)
            setTextColorRes(ColorIds.indicatorTextColor)
            // Counts of 10 and above are shown with the capped text
            text = when {
                // For example, 25 is formatted as 10 with the max-count string, while 3 goes
                // through the regular string as 3.
                count >= 10 -> resourceManager.getString(StringResourceIds.updateIndicatorMaxCountText, 10)
                else -> resourceManager.getString(StringResourceIds.updateIndicatorCountText, count)
            }
        }

    private fun onIndicatorClicked(
        onUpdateClick: () -> Unit,
        container: FrameLayout,
        indicatorView: View,
        clickedView: View,
    ) {
        onUpdateClick()
        // The callback runs before removal. indicatorView keeps pointing at the removed view until
        // the next show() or hide().
        container.removeView(indicatorView)
    }
}
