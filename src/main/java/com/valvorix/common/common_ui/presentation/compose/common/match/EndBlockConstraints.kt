package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.i
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.s
import androidx.constraintlayout.compose.z

// Constraint lambda linked to the parent and a single block
internal class EndBlockConstraints(
    private val block: f
) : Function1<e, Unit> {
    override fun invoke(e: e): Unit {
        // The negative i.i(-32f) shifts this link 32 the opposite way. The two block links below
        // keep 0f.
        z.a(e.g(), e.h().c(), i.i(-32f), 0f, 4, null)

        // Align with the block
        s.a(e.j(), block.e(), 0f, 0f, 6, null)
        s.a(e.e(), block.b(), 0f, 0f, 6, null)
    }
}
