/*
 * Holds a title and TagUiModel components, handing ListItem the id behind a fixed prefix.
 */
package com.valvorix.common.common_ui.presentation.ui_model.tag

import com.valvorix.common.common_models.domain.ListItem

data class TagInformationUIModel(
    override val id: String,
    val title: String,
    val components: List<TagUiModel>
) : ListItem("tag_information_item_id $id")
