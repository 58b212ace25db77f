package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint lambda placing the element between two blocks
internal class BetweenBlocksConstraints(
    private val firstBlock: ConstrainedLayoutReference,
    private val secondBlock: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Every offset here is 0f, so the element meets both blocks and lines up with the first
     * block's edges with no gap.
     */
    override fun invoke(e: ConstrainScope): Unit {
        // Link to the first and second blocks
        e.top.linkTo(firstBlock.bottom)
        e.bottom.linkTo(secondBlock.top)
        
        // Align with the first block
        e.start.linkTo(firstBlock.start)
        e.end.linkTo(firstBlock.end)
    }
}
