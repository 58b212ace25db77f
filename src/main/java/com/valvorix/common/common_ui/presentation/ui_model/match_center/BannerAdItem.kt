package com.valvorix.common.common_ui.presentation.ui_model.match_center

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel

/** A banner ad between the match center's tournaments. */
data class BannerAdItem(
    override val id: String,
    val bannerAdModel: AdsBannerModel,
) : ListItem(id)
