/*
 * Holds the display data for one list row of match betting odds: the three outcome odds as
 * preformatted strings, light and dark image variants, optional gift colours for each theme, and
 * an optional click callback for the ad.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * As a data class, equality also compares onClickAd, and lambdas compare by identity, so two rows
 * built with separate lambdas are never equal.
 */
data class MatchBettingOddsUIModel(
    override val id: String,
    val bettingHomeWin: String,
    val bettingAwayWin: String,
    val bettingDraw: String,
    val image: String,
    val imageDark: String,
    val giftColor: Int? = null,
    val giftColorDark: Int? = null,
    val showAd: Boolean,
    val backgroundMainType: BackgroundMainType,
    val url: String,
    val showSeparator: Boolean,
    val onClickAd: (() -> Unit)? = null,
) : ListItem(id)
