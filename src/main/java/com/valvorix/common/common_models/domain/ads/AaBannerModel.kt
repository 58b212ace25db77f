package com.valvorix.common.common_models.domain.ads

/** The banner shown among comments and chat messages; its id is the ad unit that fills it. */
data class AaBannerModel(
    val id: String,
) {
    val adUnitId: String get() = id
    val content: AaBannerModel get() = this
}
