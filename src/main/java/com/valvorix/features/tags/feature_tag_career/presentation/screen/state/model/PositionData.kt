/*
 * Pairs a position's full and short names with its PitchPosition coordinates.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

data class PositionData(
    val name: String,
    val shortName: String,
    val coordinates: PitchPosition
)
