package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.i
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.s
import androidx.constraintlayout.compose.z

// Constraint lambda anchored to the parent
internal object StatsRowPrimaryConstraints : Function1<e, Unit> {
    override fun invoke(e: e): Unit {
        // Only this first link gets a non-zero offset, i.i(8f); the other two use 0f.
        s.a(e.j(), e.h().e(), i.i(8f), 0f, 4, null)
        z.a(e.i(), e.h().d(), 0f, 0f, 6, null)
        z.a(e.g(), e.h().c(), 0f, 0f, 6, null)
    }
}
