/*
 * Carries a teaser ad as a list item with a logo, text, optional colors, a click callback and a
 * margin.
 */
package com.valvorix.common.common_models.domain.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdTeaserModel(
    override val id: String,
    val url: String,
    val logo: String,
    val backgroundColor: Int?,
    val textColor: Int?,
    val text: String,
    val onClickAd: () -> Unit,
    val horizontalMargin: Int = 0,
) : ListItem(id)
