/*
 * Names the four sides of a rectangle as enum constants.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

enum class RectSide {
    Top,
    Bottom,
    Left,
    Right
}
