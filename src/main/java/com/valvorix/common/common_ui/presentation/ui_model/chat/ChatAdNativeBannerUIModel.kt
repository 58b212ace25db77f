/*
 * Holds the content and click action of a native ad banner shown as a chat item, with equality and
 * hashing over all six fields.
 */
package com.valvorix.common.common_ui.presentation.ui_model.chat

class ChatAdNativeBannerUIModel(
    override val itemId: String,
    val icon: String,
    val title: String,
    val text: String,
    val buttonText: String,
    val onClick: () -> Unit
) : ChatItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAdNativeBannerUIModel) return false

        if (itemId != other.itemId) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (buttonText != other.buttonText) return false
        // Function values compare by their own equals, which for a lambda literal is identity. Two
        // banners with the same text but separately created onClick lambdas are therefore unequal.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonText.hashCode()
        // Includes onClick's hash as well, which keeps hashCode in step with equals.
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatAdNativeBannerUIModel(itemId=$itemId, icon=$icon, title=$title, text=$text, buttonText=$buttonText, onClick=$onClick)"
    }
}
