/*
 * Carries one betting-odds ad with light and dark images, optional gift colors and a click
 * callback.
 */
package com.valvorix.common.common_models.domain.ads

data class AdBettingOddsModel(
    val id: String,
    val url: String,
    val image: String,
    val imageDark: String,
    val giftColor: Int?,
    val giftColorDark: Int?,
    val onClickAd: () -> Unit,
)
