/*
 * Pagination loader row with no data beyond a constant default id.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

data class ProfileCommentsPaginationLoader(
    override val id: String = "user_comments_load_more_item_id"
) : ProfileCommentListItem(id)
