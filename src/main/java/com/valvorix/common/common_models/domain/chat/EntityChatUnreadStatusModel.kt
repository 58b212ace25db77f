/*
 * Pairs an entity id with whether that entity's chat has unread messages.
 */
package com.valvorix.common.common_models.domain.chat

data class EntityChatUnreadStatusModel(
    val entityId: String,
    val hasUnreadMessages: Boolean
)
