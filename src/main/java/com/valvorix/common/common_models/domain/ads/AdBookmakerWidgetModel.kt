/*
 * Describes a bookmaker widget ad with its logo, an optional background color, button text and a
 * click callback.
 */
package com.valvorix.common.common_models.domain.ads

data class AdBookmakerWidgetModel(
    val id: String,
    val logo: String,
    val backgroundColor: Int?,
    val buttonText: String,
    val onClickAd: () -> Unit,
)
