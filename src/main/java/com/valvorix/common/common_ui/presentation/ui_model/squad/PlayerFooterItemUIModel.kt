/*
 * A footer cell with a name, an optional abbreviation and an optional drawable icon, where icon 0
 * is Android's null resource ID.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import androidx.annotation.DrawableRes

data class PlayerFooterItemUIModel(
    val name: String,
    val abbreviation: String = "",
    @DrawableRes val icon: Int = 0
)
