/*
 * Immutable snapshot of the blog screen that the reducer replaces with copies; data holds the
 * rendered rows and blogInfoModel the header.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.user.UserRole

data class BlogScreenState(
    val loading: Boolean = false,
    val hasMore: Boolean = false,
    val refreshEnabled: Boolean = true,
    val error: Throwable? = null,
    val voteProgressSet: Set<String> = emptySet(),
    val data: List<ListItem> = emptyList(),
    val blogInfoModel: BlogInfoModel? = null,
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
)
