package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.s
import androidx.constraintlayout.compose.z

// Constraint lambda placing the element between two blocks
internal class BetweenBlocksConstraints(
    private val firstBlock: f,
    private val secondBlock: f
) : Function1<e, Unit> {
    /**
     * Every offset here is 0f, so the element meets both blocks and lines up with the first
     * block's edges with no gap.
     */
    override fun invoke(e: e): Unit {
        // Link to the first and second blocks
        z.a(e.i(), firstBlock.c(), 0f, 0f, 6, null)
        z.a(e.g(), secondBlock.d(), 0f, 0f, 6, null)
        
        // Align with the first block
        s.a(e.j(), firstBlock.e(), 0f, 0f, 6, null)
        s.a(e.e(), firstBlock.b(), 0f, 0f, 6, null)
    }
}
