/*
 * Wraps a ConstraintLayout Measurer and its measurables as a placement lambda, so that invoking it
 * inside a placement scope lays out those measurables.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasureBlock(
    private val mesurer: Measurer,
    private val mesurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(measureScope: Placeable.PlacementScope) {
        with(mesurer) { measureScope.performLayout(mesurables) }
    }
}
