/*
 * Holds one immutable snapshot of a comments screen: the list items and paging flags, the reply
 * and edit targets, the sending and error status, the ad banners, the user's roles and the comment
 * tag filters. Being a data class, it gets value equality, and copy yields a changed snapshot that
 * keeps every other field.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.state

import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel

/**
 * Every field has a default, so an empty constructor gives a starting state: nothing loading,
 * refresh and input enabled, BEST sort, the roles set holding only USER, empty lists and strings,
 * and every nullable field, such as the reply target, error, banners and filter list, set to null.
 */
data class CommentsScreenState(
    val authUserId: String = "",
    val sortType: SortType = SortType.BEST,
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val refreshEnabled: Boolean = true,
    val data: List<ListItem> = emptyList(),
    val avatar: String = "",
    val userId: String = "",
    val commentToReply: CommentModel? = null,
    val sendingComment: Boolean = false,
    val error: Throwable? = null,
    val endCursor: String = "",
    val isEditMode: Boolean = false,
    val editingCommentId: String = "",
    val aaBanner: AaBannerModel? = null,
    val nativeBanner: AdCommentChatNativeBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    val selectedCommentTagFilter: CommentTagFilterUIModel = CommentTagFilterUIModel(),
    val availableCommentTagFilters: List<CommentTagFilterUIModel>? = null,
    val superTagsData: CommentSuperTagsModel? = null,
    val inputEnabled: Boolean = true,
    val commentTextError: Boolean = false,
    val showAllFilter: Boolean = false,
)
