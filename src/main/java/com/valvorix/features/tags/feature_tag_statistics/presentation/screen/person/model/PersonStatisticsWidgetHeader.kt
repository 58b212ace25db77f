/*
 * Describes a titled header row in the person statistics list, with the background style it is
 * drawn on. It compares as a value across all three fields.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

public class PersonStatisticsWidgetHeader(override val id: String, public val title: String,
                                          public val backgroundMainType: BackgroundMainType) : ListItem(id) {
    /**
     * id, title and backgroundMainType are all checked, so a change in background style alone
     * makes the header unequal to its previous version.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonStatisticsWidgetHeader) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (backgroundMainType != other.backgroundMainType) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    /**
     * The string form lists every field, which makes two headers easy to tell apart in logs.
     */
    public override fun toString(): String =
            "PersonStatisticsWidgetHeader(id=$id, title=$title, backgroundMainType=$backgroundMainType)"
}
