/*
 * Marks a chat item for a page error at the head or the tail of the list, equal by itemId and
 * position.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

class ChatPageErrorUIModel(
    override val itemId: String,
    val position: Position
) : ChatItem {

    /**
     * HEAD and TAIL are the only two positions. position hashes by enum identity, which is stable
     * only within one run.
     */
    enum class Position {
        HEAD, TAIL
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatPageErrorUIModel) return false

        if (itemId != other.itemId) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatPageErrorUIModel(itemId=$itemId, position=$position)"
    }
}
