package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint lambda linked to the parent and a single block
internal class CenterBlockConstraints(
    private val block: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Each link has its own offset: -32f toward the parent, 16f from block.end and 32f from the
     * parent's b().
     */
    override fun invoke(e: ConstrainScope): Unit {
        e.top.linkTo(e.parent.top, Dp(-32f))

        e.start.linkTo(block.end, Dp(16f))
        e.end.linkTo(e.parent.end, Dp(32f))
    }
}
