/*
 * Builds a clickable, centred horizontal row that holds one 16dp circle image for a single match
 * result. Tapping anywhere in the row passes the circle's matchId to the supplied callback. The
 * background drawable is chosen from the result state, and the circle is drawn at half opacity
 * unless it is the most recent match.
 */
package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx

class ResultCircleView(
    context: Context,
    private val circle: MatchCircle,
    private val circleClickListener: (matchId: String) -> Unit,
    private val marginDp: Int = 0
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The listener is set on the whole row, so a tap on any margin area also reports the
        // match.
        setOnClickListener(::onCircleClick)
        addView(createCircleIcon(circle))
    }

    private fun onCircleClick(view: View) {
        circleClickListener(circle.matchId)
    }

    private fun createCircleIcon(circle: MatchCircle): View = ImageView(context).apply {
        layoutParams = LayoutParams(
            context.dpToPx(16),
            context.dpToPx(16)
        ).apply {
            // Zero or negative marginDp leaves both margins unset. Integer division drops the
            // remainder, so 15 px gives 7 px on each side.
            if (marginDp > 0) {
                // The spacing is split evenly between both sides of the circle
                val margin = context.dpToPx(marginDp) / 2
                marginStart = margin
                marginEnd = margin
            }
        }
        // Any state other than WIN or LOSE, not just a draw, falls back to the draw drawable.
        val drawableId = when (circle.result) {
            MatchResultState.WIN -> DrawableIds.matchResultWin
            MatchResultState.LOSE -> DrawableIds.matchResultLose
            else -> DrawableIds.matchResultDraw
        }
        alpha = if (circle.isMatchMostRecent) 1f else 0.5f
        background = ContextCompat.getDrawable(context, drawableId)
    }
}
