/*
 * Data class in which every field has a default, so a no-argument instance is an unselected filter
 * with tagId "ALL_COMMENT" and empty or null strings elsewhere.
 */
package com.valvorix.common.common_ui.presentation.ui_model.comment

data class CommentTagFilterUIModel(
    val title: String = "",
    val tagLogo: String? = null,
    val appLogo: String? = null,
    val tagId: String = "ALL_COMMENT",
    val selected: Boolean = false,
    val appUrl: String = "",
    val appName: String = "",
    val colorLight: String = "",
    val colorDark: String = "",
) {
    /**
     * An empty companion object gives extension functions and values a place to attach as members
     * of the type's companion.
     */
    companion object
}
