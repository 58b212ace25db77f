/*
 * Enumerates four position values for an item in a group: first, middle, last and single.
 */
package com.valvorix.common.common_ui.presentation.ui_model

enum class BackgroundType {
    FIRST, MIDDLE, LAST, SINGLE
}
