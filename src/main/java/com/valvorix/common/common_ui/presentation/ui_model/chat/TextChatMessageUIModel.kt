/*
 * Holds everything one text chat message row needs: author, date, plain and styled text, an
 * optional quote, permission flags for the current user and a premium icon value. equals, hashCode
 * and toString cover all eleven fields in one order, so a new field must be added to all three.
 * The nested author and quote models bring their own value equality.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

import androidx.compose.ui.text.AnnotatedString
import compose.ThemeDimens

class TextChatMessageUIModel(
    override val itemId: String,
    val entityId: String,
    val author: ChatUserUIModel,
    val date: String,
    val text: String,
    val annotatedText: AnnotatedString,
    val selfMessage: Boolean,
    val chatQuotedMessage: ChatQuotedMessageUIModel?,
    val currentUserCanDeleteAnyMessage: Boolean,
    val currentUserCanBanAnyUser: Boolean,
    val premiumIconColor: ThemeDimens
) : ChatItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextChatMessageUIModel) return false

        if (itemId != other.itemId) return false
        if (entityId != other.entityId) return false
        if (author != other.author) return false
        if (date != other.date) return false
        if (text != other.text) return false
        // The plain text and the AnnotatedString are compared separately, each through its own
        // equals, and both must match.
        if (annotatedText != other.annotatedText) return false
        if (selfMessage != other.selfMessage) return false
        // Kotlin's null-safe != treats two null quotes as equal and a null quote and a non-null
        // quote as different.
        if (chatQuotedMessage != other.chatQuotedMessage) return false
        // The permission flags are part of equality, so the same message becomes unequal when the
        // current user's rights change.
        if (currentUserCanDeleteAnyMessage != other.currentUserCanDeleteAnyMessage) return false
        if (currentUserCanBanAnyUser != other.currentUserCanBanAnyUser) return false
        if (premiumIconColor != other.premiumIconColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + annotatedText.hashCode()
        result = 31 * result + selfMessage.hashCode()
        // A null quote contributes 0 in place of a hash, which agrees with equals treating two
        // null quotes as equal.
        result = 31 * result + (chatQuotedMessage?.hashCode() ?: 0)
        result = 31 * result + currentUserCanDeleteAnyMessage.hashCode()
        result = 31 * result + currentUserCanBanAnyUser.hashCode()
        result = 31 * result + premiumIconColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextChatMessageUIModel(itemId=$itemId, entityId=$entityId, author=$author, date=$date, text=$text, annotatedText=$annotatedText, selfMessage=$selfMessage, chatQuotedMessage=$chatQuotedMessage, currentUserCanDeleteAnyMessage=$currentUserCanDeleteAnyMessage, currentUserCanBanAnyUser=$currentUserCanBanAnyUser, premiumIconColor=$premiumIconColor)"
    }
}
