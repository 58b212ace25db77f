/*
 * List item that carries nothing but its id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdsDugoutIUModel(
    override val id: String
) : ListItem(id)
