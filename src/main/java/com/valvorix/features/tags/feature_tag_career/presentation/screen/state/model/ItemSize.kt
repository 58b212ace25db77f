package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

/**
 * The size of the pitch the position coordinates are given in; positions are scaled from it to
 * the drawn field.
 */
data class ItemSize(
    val width: Int,
    val height: Int,
)
