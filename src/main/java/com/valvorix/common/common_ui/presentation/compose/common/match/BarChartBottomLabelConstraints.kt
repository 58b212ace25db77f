/*
 * Places an element 5 dp below a reference and centres it horizontally on that reference by
 * linking both its start and end; the chart uses it for the closing label under the last quarter's
 * end tick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarChartBottomLabelConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainBottomLabel()
    }

    private fun ConstrainScope.constrainBottomLabel() {
        top.linkTo(reference.bottom, margin = 5.dp)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
    }
}
