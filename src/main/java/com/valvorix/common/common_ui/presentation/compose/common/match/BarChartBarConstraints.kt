/*
 * Anchors an element's bottom to the top of a reference and spans it between the parent's start
 * and end; the chart uses it to stand each quarter's bar on the axis line.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarChartBarConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainBar()
    }

    private fun ConstrainScope.constrainBar() {
        bottom.linkTo(reference.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
