/*
 * Constraint rule for the home team icon. It places a fixed 24dp square whose end sits 2dp before
 * the start of the given reference, centered vertically in the parent, just left of the score
 * column.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartIconConstraints(
    private val startRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(startRef.start, 2.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.width = Dimension.value(24.dp)
        constrainAs.height = Dimension.value(24.dp)
    }
}
