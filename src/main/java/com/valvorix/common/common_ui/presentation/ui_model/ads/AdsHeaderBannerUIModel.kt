/*
 * Header banner ad list item; margins default to 8 dp above and 0 dp below.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdsHeaderBannerUIModel(
    override val id: String,
    val adUnitId: String,
    val topMarginDp: Int = 8,
    val bottomMarginDp: Int = 0
) : ListItem(id)
