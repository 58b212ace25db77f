package com.valvorix.common.common_ui.presentation.ui_model.tag

/** One row of the tag information widget, drawn in order. */
data class TagUiModel(val itemList: List<TagItem>)
