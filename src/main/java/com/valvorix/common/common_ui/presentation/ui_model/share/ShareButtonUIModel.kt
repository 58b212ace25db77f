/*
 * Wraps a share button as a list item keyed by its id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.share

import com.valvorix.common.common_models.domain.ListItem

data class ShareButtonUIModel(
    override val id: String
) : ListItem(id)
