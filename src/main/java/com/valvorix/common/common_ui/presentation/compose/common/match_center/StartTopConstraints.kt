/*
 * Constraint rule for the home team name. The view spans from the parent start to 8dp before the
 * start of the given reference, is centered vertically, and uses fillToConstraints so its width is
 * exactly that span.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartTopConstraints(
    private val startRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(startRef.start, 8.dp)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
