/*
 * Stores the display text and icon for an item, a bottom offset flag and a click callback as a
 * ListItem. Its hand-written equals and hashCode cover every field, including the callback.
 */
package com.valvorix.common.common_ui.presentation.ui_model.comment

import com.valvorix.common.common_models.domain.ListItem

class CommentNativeAdUIModel(
    override val id: String,
    val icon: String,
    val title: String,
    val text: String,
    val buttonText: String,
    val bottomOffset: Boolean,
    val onClick: () -> Unit,
) : ListItem(id) {
    /**
     * Checks the fields in declaration order and returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentNativeAdUIModel) return false
        return when {
            this.id != other.id -> false
            this.icon != other.icon -> false
            this.title != other.title -> false
            this.text != other.text -> false
            this.buttonText != other.buttonText -> false
            this.bottomOffset != other.bottomOffset -> false
            // The callback is compared with its own equals. For an ordinary lambda this means
            // identity, so two instances with the same text but separately created callbacks are
            // not equal.
            this.onClick != other.onClick -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + bottomOffset.hashCode()
        // Hashes the callback too, which keeps hashCode consistent with equals when the same
        // function instance is shared.
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String =
        "CommentNativeAdUIModel(id=$id, icon=$icon, title=$title, text=$text, buttonText=$buttonText, bottomOffset=$bottomOffset, onClick=$onClick)"
}
