/*
 * Holds an opacity alpha and a blur radius, both zero by default.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

data class LockedDataBlurModel(
    val alphaOnOpacityMode: Float = 0f,
    val radiusOnBlurMode: Int = 0
)
