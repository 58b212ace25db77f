/*
 * Constraint rule for the away team name. The view spans from 8dp after the end of the given
 * reference to the parent end, is centered vertically, and uses fillToConstraints width so long
 * names ellipsize within that span.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndTopConstraints(
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(endRef.end, 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
