package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint lambda anchored to a single block
internal class StartBlockConstraints(
    private val block: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(e: ConstrainScope): Unit {
        // Only this link has an offset, Dp(4f) from block.end. The two top and bottom links below stay at
        // 0f.
        e.start.linkTo(block.end, Dp(4f))
        
        e.top.linkTo(block.top)
        e.bottom.linkTo(block.bottom)
    }
}
