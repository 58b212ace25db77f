package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint lambda linked to the parent and a single block
internal class EndBlockConstraints(
    private val block: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(e: ConstrainScope): Unit {
        // The negative Dp(-32f) shifts this link 32 the opposite way. The two block links below
        // keep 0f.
        e.bottom.linkTo(e.parent.bottom, Dp(-32f))

        // Align with the block
        e.start.linkTo(block.start)
        e.end.linkTo(block.end)
    }
}
