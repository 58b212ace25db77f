package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement block of the second of the header teams' two ConstraintLayouts (in the
 * order the compiler numbered them): lets the measurer place the measured children.
 */
internal class MatchHeaderTeamsSecondPlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Uses the list held since construction; only the placement scope changes from call to call.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}
