/*
 * Carries a quoted message's id, text, author name parts and two flags, with value equality over
 * all five.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

class ChatQuotedMessageUIModel(
    val id: String,
    val text: String,
    val splitAuthorName: List<String>,
    val deleted: Boolean,
    val authorHasActivePremium: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatQuotedMessageUIModel) return false

        if (id != other.id) return false
        if (text != other.text) return false
        // splitAuthorName compares element by element in order, so the same name parts in a
        // different order or split make two quotes unequal.
        if (splitAuthorName != other.splitAuthorName) return false
        if (deleted != other.deleted) return false
        if (authorHasActivePremium != other.authorHasActivePremium) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + splitAuthorName.hashCode()
        // deleted and authorHasActivePremium each add a Boolean hash, so the same quote before and
        // after deletion hashes differently.
        result = 31 * result + deleted.hashCode()
        result = 31 * result + authorHasActivePremium.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatQuotedMessageUIModel(id=$id, text=$text, splitAuthorName=$splitAuthorName, deleted=$deleted, authorHasActivePremium=$authorHasActivePremium)"
    }
}
