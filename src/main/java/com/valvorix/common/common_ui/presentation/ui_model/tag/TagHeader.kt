package com.valvorix.common.common_ui.presentation.ui_model.tag

/** The label that starts a tag row, for example "Founded: ". */
data class TagHeader(val text: String) : TagItem
