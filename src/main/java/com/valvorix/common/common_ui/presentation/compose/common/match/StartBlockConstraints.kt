package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.i
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.s
import androidx.constraintlayout.compose.z

// Constraint lambda anchored to a single block
internal class StartBlockConstraints(
    private val block: f
) : Function1<e, Unit> {
    override fun invoke(e: e): Unit {
        // Only this link has an offset, i.i(4f) from block.b(). The two z.a links below stay at
        // 0f.
        s.a(e.j(), block.b(), i.i(4f), 0f, 4, null)
        
        z.a(e.i(), block.d(), 0f, 0f, 6, null)
        z.a(e.g(), block.c(), 0f, 0f, 6, null)
    }
}
