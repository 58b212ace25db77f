/*
 * Builds the comment tag filter list from a super-tags model, picking a layout by the app's type
 * group. mapTags is the entry point: club apps go through buildClubTags, and every other group
 * gets an ALL_COMMENT filter followed by all comment super tags. Super tags listed after
 * ALL_COMMENT are created unselected while ALL_COMMENT is created selected, so ALL_COMMENT is the
 * initial selection there.
 */
package com.valvorix.common.common_ui.presentation.mapper.comment

import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class CommentTagsMapper(
    private val appTypeHolder: AppTypeHolder,
    private val resourceManager: ResourceManager
) {

    private fun buildClubTags(tags: CommentSuperTagsModel): List<CommentTagFilterUIModel> {
        val appType = appTypeHolder.appType
        val tagId = appType.teamTagId
        val appName = appType.name

        // When the app's own team tag is a parent tag, the result is one selected filter: the
        // matching super tag if present, else a filter built from the app name. A single filter is
        // below the two that CommentItemsMapper needs to show a filter row.
        return if (tagId in tags.parentTags) {
            val tag = tags.commentsSuperTags.firstOrNull { it.tagId == tagId }?.mapComment(true)
            listOf(tag ?: createTagFilter(tagId, appName))
        } else if (tags.parentTags.any { tag -> tag in tags.allSuperTags.map { it.tagId } }) {
            listOf(createAllCommentFilter()) + tags.commentsSuperTags.mapComments()
        } else {
            listOf(createAllCommentFilter())
        }
    }

    private fun buildDefaultTags(tags: CommentSuperTagsModel): List<CommentTagFilterUIModel> {
        return listOf(createAllCommentFilter()) + tags.commentsSuperTags.mapComments()
    }

    fun mapTags(tags: CommentSuperTagsModel) = when (appTypeHolder.getAppTypeGroup()) {
        AppTypeGroup.CLUB -> buildClubTags(tags)

        else -> buildDefaultTags(tags)
    }

    private fun List<CommentSuperTagModel>.mapComments() = this.map { it.mapComment(false) }

    private fun CommentSuperTagModel.mapComment(selected: Boolean) = CommentTagFilterUIModel(
        tagId = this.tagId,
        title = this.title,
        tagLogo = this.tagLogoUrl,
        appUrl = this.appUrl,
        colorDark = this.colorDark.orEmpty(),
        colorLight = this.colorLight,
        appLogo = this.appLogoUrl,
        selected = selected
    )

    private fun createTagFilter(tagId: String, title: String) = CommentTagFilterUIModel(
        tagId = tagId,
        title = title,
        selected = true
    )

    private fun createAllCommentFilter() = CommentTagFilterUIModel(
        tagId = "ALL_COMMENT",
        title = resourceManager.getString(StringResourceIds.allComments),
        selected = true
    )
}
