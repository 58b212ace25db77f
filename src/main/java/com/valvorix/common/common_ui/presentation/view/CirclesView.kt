package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valvorix.common.common_models.domain.table.MatchCircle

/** A horizontal row that holds the last-results circles of a tag header. */
class CirclesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    /** Shows one result circle per match, in the given order (a tag header's circles take no taps). */
    fun setItems(items: List<MatchCircle>) {
        removeAllViews()
        items.forEach { addView(ResultCircleView(context, it, {}, 4)) }
    }
}
