/*
 * Builds one legend entry as a centred horizontal row: an optional 16dp icon, then an optional
 * small swatch, then the legend name. The init block fixes the child order. A null icon or colour
 * simply skips that view, so an item with neither shows only its text.
 */
package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvorix.common.common_models.domain.table.TableLegendItem
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadResourceImage

class TableItemView(context: Context, private val item: TableLegendItem) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        item.legendIcon?.let { icon -> addView(createIconView(icon)) }
        item.legendColor?.let { color -> addView(createSpacerView(color)) }
        addView(createTextView(item.legendName))
    }

    /**
     * colorId is passed to getDrawable, so it must be a drawable resource id, not a colour value.
     * The drawable is stretched to 8x4dp with 4dp on every side, so the swatch takes 16x12dp of
     * the row.
     */
    private fun createSpacerView(colorId: Int): View = View(context).apply {
        layoutParams = LayoutParams(
            context.dpToPx(8),
            context.dpToPx(4)
        ).apply {
            setMargins(context.dpToPx(4), context.dpToPx(4), context.dpToPx(4), context.dpToPx(4))
        }
        background = ContextCompat.getDrawable(
            context,
            colorId
        )
    }

    /**
     * The icon is sized at 16dp square whatever the size of the source image.
     */
    private fun createIconView(iconId: Int): View = ImageView(context).apply {
        layoutParams = LayoutParams(
            context.dpToPx(16),
            context.dpToPx(16)
        )
        loadResourceImage(iconId)
    }

    /**
     * textId must be a string resource id. If the id is missing, getString throws
     * Resources.NotFoundException while the view is being built.
     */
    private fun createTextView(textId: Int): View = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = context.dpToPx(8)
        }
        text = context.resources.getString(textId)
    }
}
