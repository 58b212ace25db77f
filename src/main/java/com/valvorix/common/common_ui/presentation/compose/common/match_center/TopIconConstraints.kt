/*
 * Constraint rule for the away team icon, mirroring the start-side icon rule. It places a fixed
 * 24dp square whose start sits 2dp after the end of the given reference, centered vertically in
 * the parent.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopIconConstraints(
    private val startRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startRef.end, 2.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.width = Dimension.value(24.dp)
        constrainAs.height = Dimension.value(24.dp)
    }
}
