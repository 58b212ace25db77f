/*
 * A list item pairing a nationality's id and name with its flag.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem

data class NationalityUIModel(
    override val id: String,
    val name: String,
    val flag: String
) : ListItem(id)
