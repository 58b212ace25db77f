/*
 * Marks an empty person statistics table, keeping only an id and the background style to draw it
 * on.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

public class TablePersonStatEmptyUIModel(override val id: String,
                                         public val backgroundMainType: BackgroundMainType) :
        ListItem(id) {
    /**
     * Two empty markers differ only by id or background style. This matters when a list compares
     * old and new rows.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TablePersonStatEmptyUIModel) return false
        if (id != other.id) return false
        if (backgroundMainType != other.backgroundMainType) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    public override fun toString(): String =
            "TablePersonStatEmptyUIModel(id=$id, backgroundMainType=$backgroundMainType)"
}
