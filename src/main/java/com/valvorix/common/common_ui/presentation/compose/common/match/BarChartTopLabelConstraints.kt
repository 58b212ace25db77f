/*
 * Centres an element vertically on a reference and starts it at the parent's end edge, so it sits
 * just past the right side; the chart uses it for the last quarter's closing tick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarChartTopLabelConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainTopLabel()
    }

    private fun ConstrainScope.constrainTopLabel() {
        bottom.linkTo(reference.bottom)
        top.linkTo(reference.top)
        start.linkTo(parent.end)
    }
}
