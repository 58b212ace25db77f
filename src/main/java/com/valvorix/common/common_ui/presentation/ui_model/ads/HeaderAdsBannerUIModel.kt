/*
 * Header banner ad list item that needs an explicit bottom offset in dp.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class HeaderAdsBannerUIModel(
    override val id: String,
    val adUnitId: String,
    val bottomOffsetDp: Int
) : ListItem(id)
