package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

// Constraint lambda anchored to the parent
internal object StatsRowPrimaryConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(e: ConstrainScope): Unit {
        // Only this first link gets a non-zero offset, Dp(8f); the other two use 0f.
        e.start.linkTo(e.parent.start, Dp(8f))
        e.top.linkTo(e.parent.top)
        e.bottom.linkTo(e.parent.bottom)
    }
}
