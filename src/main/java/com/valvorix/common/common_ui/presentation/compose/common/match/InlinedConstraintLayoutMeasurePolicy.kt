/*
 * Measures an inlined ConstraintLayout: measure passes the incoming constraints, layout direction,
 * constraint set, measurables and optimization level to the Measurer, reports the size it returns
 * and hands placement to InlinedConstraintLayoutMeasureBlock. Two MutableStates are read during
 * each pass, which ties remeasuring to their changes.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

// Extracted measure policy lambda for inlined ConstraintLayout
class InlinedConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureState: MutableState<*>
) : MeasurePolicy {
    /**
     * Reading a MutableState's value inside measure records the read, so Compose re-runs this
     * measure whenever either state's value changes.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        contentConstraints: Constraints
    ): MeasureResult {
        // The state values are read but not used
        remeasureRequesterState.value
        // This call has to come before layout because its returned size supplies the reported
        // width and height.
        val layoutSize = measurer.performMeasure(
            contentConstraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        remeasureState.value

        // A new placement block is built on every pass with this pass's measurables, so placement
        // lays out the same list that was just measured.
        return layout(layoutSize.width, layoutSize.height, placementBlock = InlinedConstraintLayoutMeasureBlock(measurer, measurables))
    }
}
