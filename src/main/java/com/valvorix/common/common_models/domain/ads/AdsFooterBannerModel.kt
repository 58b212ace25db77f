package com.valvorix.common.common_models.domain.ads

/** A banner slot; its id is the ad unit that fills it. */
data class AdsFooterBannerModel(
    val id: String,
) {
    val adUnitId: String get() = id
}
