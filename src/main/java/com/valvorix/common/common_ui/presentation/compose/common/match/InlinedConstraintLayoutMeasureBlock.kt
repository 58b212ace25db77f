package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class InlinedConstraintLayoutMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Placement reuses the measurer and the same measurables list the measure policy just handed
     * to measurer.performMeasure.
     */
    override fun invoke(layoutScope: Placeable.PlacementScope): Unit {
        measurer.performLayout(layoutScope, measurables)
    }
}
