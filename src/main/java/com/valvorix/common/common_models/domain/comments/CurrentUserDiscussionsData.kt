/*
 * Pairs the current user's discussions with an end cursor and next-page flag.
 */
package com.valvorix.common.common_models.domain.comments

data class CurrentUserDiscussionsData(
    val userDiscussions: List<UserDiscussionModel>,
    val paginationInfo: DiscussionsPaginationInfo,
)
