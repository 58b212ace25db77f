package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.runtime.i0
import androidx.compose.ui.layout.D
import androidx.compose.ui.layout.F
import androidx.compose.ui.layout.G
import androidx.compose.ui.layout.H
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.t
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.v

// Extracted measure policy lambda for inlined ConstraintLayout
class InlinedConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: i0<Boolean>,
    private val measurer: v,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureState: i0<*>
) : D {
    override fun a(
        h: H,
        measurables: List<Measurable>,
        contentConstraints: Long
    ): F {
        // The state values are read but not used
        remeasureRequesterState.value
        // Reading remeasureRequesterState inside measure ties this pass to it. Without that read,
        // the remeasure action's flips would not rerun measurement.
        val layoutSize = measurer.i(
            contentConstraints,
            h.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read after measuring for the same reason, so a change here also reruns this pass.
        remeasureState.value

        return G.b(h, t.g(layoutSize), t.f(layoutSize), null, InlinedConstraintLayoutMeasureBlock(measurer, measurables), 4, null)
    }
}
