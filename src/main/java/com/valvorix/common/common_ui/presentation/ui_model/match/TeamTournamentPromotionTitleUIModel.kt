/*
 * Title row for the promotion list. backgroundMainType defaults to TOP_ROUNDED, so a caller that
 * passes only id and title gets that background.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TeamTournamentPromotionTitleUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED,
) : ListItem(id)
