package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Y
import androidx.constraintlayout.compose.v

/**
 * Placement block of a ConstraintLayout: lets the measurer place the measured children.
 */
internal class MatchHeaderTeamsConstraintLayoutLambda37(
    private val measurer: v,
    private val measurables: List<Measurable>,
) : (Y.a) -> Unit {

    /**
     * Uses the list held since construction; only the placement scope changes from call to call.
     */
    override fun invoke(placementScope: Y.a) {
        measurer.h(placementScope, measurables)
    }
}
