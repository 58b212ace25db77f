/*
 * Describes one menu entry tied to a BottomTabs tab, with value equality over its four fields, so
 * equal items also hash and print alike.
 */
package com.valvorix.common.common_ui.presentation.ui_model.bottom_nav

class MainInnerScreenMenuItem(
    val id: Int,
    val type: BottomTabs,
    val title: String,
    val iconId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainInnerScreenMenuItem) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (iconId != other.iconId) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the Int id itself, then folds in type, title and iconId as 31 *
        // result + hash. type uses the enum's identity hash, which can differ between runs.
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconId
        return result
    }

    override fun toString(): String {
        return "MainInnerScreenMenuItem(id=$id, type=$type, title=$title, iconId=$iconId)"
    }
}
