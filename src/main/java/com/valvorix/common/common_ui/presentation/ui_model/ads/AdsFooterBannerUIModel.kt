/*
 * Footer banner ad list item; margins default to 0 dp above and 8 dp below.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdsFooterBannerUIModel(
    override val id: String,
    val adUnitId: String,
    val topMarginDp: Int = 0,
    val bottomMarginDp: Int = 8
) : ListItem(id)
