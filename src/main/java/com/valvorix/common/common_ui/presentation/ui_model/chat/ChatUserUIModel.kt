/*
 * Describes a chat author by id, split name, icon and premium flag. Instances with equal values
 * are equal and hash alike.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

class ChatUserUIModel(
    val id: String,
    val splitName: List<String>,
    val icon: String,
    val hasActivePremium: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUserUIModel) return false

        // All four fields take part, so a user whose icon or premium state changes no longer
        // equals an earlier instance with the same id.
        if (id != other.id) return false
        if (splitName != other.splitName) return false
        if (icon != other.icon) return false
        if (hasActivePremium != other.hasActivePremium) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + splitName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + hasActivePremium.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatUserUIModel(id=$id, splitName=$splitName, icon=$icon, hasActivePremium=$hasActivePremium)"
    }
}
