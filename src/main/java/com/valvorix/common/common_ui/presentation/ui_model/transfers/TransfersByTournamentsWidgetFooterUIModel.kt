/*
 * List row carrying only its id, marking a widget footer.
 */
package com.valvorix.common.common_ui.presentation.ui_model.transfers

import com.valvorix.common.common_models.domain.ListItem

data class TransfersByTournamentsWidgetFooterUIModel(
    override val id: String,
) : ListItem(id)
