/*
 * Enumerates four background shape options that list item models such as FeatureTitleUIModel
 * carry.
 */
package com.valvorix.common.common_ui.presentation.ui_model

enum class BackgroundMainType {
    ROUNDED, TOP_ROUNDED, BOTTOM_ROUNDED, FLAT
}
