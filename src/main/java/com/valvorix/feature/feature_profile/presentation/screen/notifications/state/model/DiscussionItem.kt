package com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model

import com.valvorix.common.common_models.domain.ListItem

/**
 * One discussion row: its thread id, the other author, the thread's first words, the last update
 * time and the number of comments the user has not read.
 */
data class DiscussionItem(
    override val id: String,
    val authorName: String,
    val avatarUrl: String,
    val title: String,
    val updatedAt: Long,
    val unreadCount: Int,
) : ListItem(id)
