/*
 * List item for one bookmaker ad, including its click callback.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdsBookmakerWidgetUIModel(
    override val id: String,
    val logo: String,
    val backgroundColor: Int?,
    val buttonText: String,
    val onClickAd: () -> Unit
) : ListItem(id)
