/*
 * Represents a deleted message as a chat item that keeps its author, a flag for whether it is the
 * current user's own message, and its text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

class DeletedChatMessageUIModel(
    override val itemId: String,
    val author: ChatUserUIModel,
    val selfMessage: Boolean,
    val text: String
) : ChatItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedChatMessageUIModel) return false

        if (itemId != other.itemId) return false
        // author compares through ChatUserUIModel.equals, so any change to the author's name, icon
        // or premium flag makes two messages unequal even when itemId matches.
        if (author != other.author) return false
        if (selfMessage != other.selfMessage) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + selfMessage.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeletedChatMessageUIModel(itemId=$itemId, author=$author, selfMessage=$selfMessage, text=$text)"
    }
}
