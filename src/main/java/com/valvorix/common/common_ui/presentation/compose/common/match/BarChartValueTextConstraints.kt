/*
 * Puts an element 4 dp above a reference's top and centres it across the parent's full width; the
 * chart uses it to float each quarter's number over that quarter's bar.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarChartValueTextConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainValueText()
    }

    private fun ConstrainScope.constrainValueText() {
        bottom.linkTo(reference.top, margin = 4.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
