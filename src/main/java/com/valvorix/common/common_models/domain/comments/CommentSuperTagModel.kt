/*
 * Describes one super tag with app and logo URLs and colour strings. colorDark may be null, but
 * colorLight is required.
 */
package com.valvorix.common.common_models.domain.comments

data class CommentSuperTagModel(
    val appUrl: String,
    val appLogoUrl: String,
    //super_tags item id
    val id: String,
    val title: String,
    //defined tag id
    val tagId: String,
    val tagLogoUrl: String,
    val colorLight: String,
    val colorDark: String?,
)
