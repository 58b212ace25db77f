/*
 * Kinds of content, from posts and news to chat messages.
 */
package com.valvorix.common.common_models.domain

enum class ContentType {
    POST,
    NEWS,
    COMMENT,
    BLOG,
    TAG,
    MATCH,
    CHAT,
    CHAT_MESSAGE
}
