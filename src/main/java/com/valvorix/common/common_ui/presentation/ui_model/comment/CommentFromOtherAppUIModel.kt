/*
 * Data class ListItem that holds an app's name, logo, URL and two color strings. Its generated
 * equals and hashCode use all six constructor fields, including id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.comment

import com.valvorix.common.common_models.domain.ListItem

data class CommentFromOtherAppUIModel(
    override val id: String,
    val appName: String,
    val appLogo: String,
    val appUrl: String,
    val colorLight: String,
    val colorDark: String,
) : ListItem(id)
