/*
 * Centres an element vertically on a reference by linking its top and bottom to it, and pins its
 * start to the parent's start; the chart uses it to cross the axis with each quarter's opening
 * tick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarChartStartLabelConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainStartLabel()
    }

    private fun ConstrainScope.constrainStartLabel() {
        bottom.linkTo(reference.bottom)
        top.linkTo(reference.top)
        start.linkTo(parent.start)
    }
}
