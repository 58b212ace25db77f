/*
 * Only text is required; id defaults to empty and the other fields to null.
 */
package com.valvorix.common.common_ui.presentation.ui_model.tag

data class TagInformationItemUIModel(
    val id: String = "",
    val text: String,
    val logo: String? = null,
    val iconRes: Int? = null,
    val payload: Any? = null
) : TagItem
