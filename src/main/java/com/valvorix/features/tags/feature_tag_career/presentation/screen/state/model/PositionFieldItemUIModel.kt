/*
 * Styles one position drawn on the field with Int colors, an ItemSize scale, and padding that
 * defaults to 8 horizontal and 4 vertical.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

data class PositionFieldItemUIModel(
    val bgColor: Int,
    val textColor: Int,
    val scale: ItemSize,
    val positionData: PositionData,
    val horizontalPadding: Int = 8,
    val verticalPadding: Int = 4
)
