/*
 * Immutable snapshot of everything a content screen renders: ids, loading, sending and error
 * flags, list items, reply and edit state for comments, ad banners, user roles and comment tag
 * filters.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel

/**
 * Defaults describe an idle, empty screen where refresh is allowed and the user holds only the
 * USER role. String ids default to empty rather than null. A null error, reply target, banner or
 * filter list means that part is absent. BaseContentFragment reads only refreshEnabled.
 */
data class ContentScreenState(
    val authUserId: String = "",
    val contentId: String = "",
    val userAvatar: String = "",
    val sportId: String = "",
    val loading: Boolean = false,
    val refreshEnabled: Boolean = true,
    val sendingComment: Boolean = false,
    val bestPostShown: Boolean = false,
    val data: List<ListItem> = emptyList(),
    val error: Throwable? = null,
    val commentToReply: CommentModel? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val dugoutAdState: DugoutAdState = DugoutAdState(),
    val isEditMode: Boolean = false,
    val editingCommentId: String = "",
    val blockContent: Boolean = false,
    val authorId: String = "",
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    val contentUnavailable: Boolean = false,
    val selectedCommentTagFilter: CommentTagFilterUIModel? = null,
    val availableCommentTagFilters: List<CommentTagFilterUIModel>? = null,
    val superTagsData: CommentSuperTagsModel? = null,
    val url: String = "",
    val input: ContentInputState = ContentInputState(),
)

/**
 * The comment input: its text, and whether sending is enabled (non-empty text).
 */
data class ContentInputState(
    val input: String = "",
    val isEnabled: Boolean = false,
)
