/*
 * Holds one list row's id, height in dp and background type. The id is passed on to ListItem, and
 * equality covers all three fields, so rows built from the same three values compare equal.
 */
package com.valvorix.common.common_ui.presentation.ui_model.help

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MainBackgroundUiModel(
    override val id: String,
    val heightDp: Int,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainBackgroundUiModel) return false
        if (this.id != other.id) return false
        if (this.heightDp != other.heightDp) return false
        if (this.backgroundMainType != other.backgroundMainType) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field that equals checks is folded in with 31 as the multiplier. For example, an id
        // hash of 7 and a heightDp of 40 give 7*31+40 = 257 before the type's hash is added, and
        // Int overflow wraps.
        var result = id.hashCode()
        result = 31 * result + heightDp
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainBackgroundUIModel(id=$id, heightDp=$heightDp, backgroundMainType=$backgroundMainType)"
    }
}
