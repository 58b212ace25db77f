package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.i
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.s
import androidx.constraintlayout.compose.z

// Constraint lambda linked to the parent and a single block
internal class CenterBlockConstraints(
    private val block: f
) : Function1<e, Unit> {
    /**
     * Each link has its own offset: -32f toward the parent, 16f from block.b() and 32f from the
     * parent's b().
     */
    override fun invoke(e: e): Unit {
        z.a(e.i(), e.h().d(), i.i(-32f), 0f, 4, null)

        s.a(e.j(), block.b(), i.i(16f), 0f, 4, null)
        s.a(e.e(), e.h().b(), i.i(32f), 0f, 4, null)
    }
}
