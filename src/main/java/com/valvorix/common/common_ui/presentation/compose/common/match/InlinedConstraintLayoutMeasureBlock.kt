package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Y
import androidx.constraintlayout.compose.v

class InlinedConstraintLayoutMeasureBlock(
    private val measurer: v,
    private val measurables: List<Measurable>
) : Function1<Y.a, Unit> {
    /**
     * Placement reuses the measurer and the same measurables list the measure policy just handed
     * to measurer.i.
     */
    override fun invoke(layoutScope: Y.a): Unit {
        measurer.h(layoutScope, measurables)
    }
}
