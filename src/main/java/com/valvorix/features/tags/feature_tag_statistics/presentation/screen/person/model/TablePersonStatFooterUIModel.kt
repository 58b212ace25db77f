/*
 * Describes the footer row of a person statistics table, with its background, its border style and
 * a list of legend entries. Each legend entry pairs an abbreviation with its full name. Footer and
 * legends both compare as values, so a footer with the same legends in the same order counts as
 * unchanged.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

public class TablePersonStatFooterUIModel(override val id: String,
                                          public val backgroundMainType: BackgroundMainType,
                                          public val borderDrawItemType: BorderDrawItemType,
                                          public val tableLegends: List<PersonStatsLegends>) :
        ListItem(id) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TablePersonStatFooterUIModel) return false
        if (id != other.id) return false
        if (backgroundMainType != other.backgroundMainType) return false
        if (borderDrawItemType != other.borderDrawItemType) return false
        // Legend lists are compared element by element and in order, so reordering the same
        // legends makes the footers unequal.
        if (tableLegends != other.tableLegends) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + borderDrawItemType.hashCode()
        result = 31 * result + tableLegends.hashCode()
        return result
    }

    public override fun toString(): String =
            "TablePersonStatFooterUIModel(id=$id, backgroundMainType=$backgroundMainType, borderDrawItemType=$borderDrawItemType, tableLegends=$tableLegends)"

    /**
     * Maps a short column abbreviation to its full name. Two legends are equal when both strings
     * match.
     */
    public class PersonStatsLegends(public val abbreviation: String, public val name: String) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PersonStatsLegends) return false
            if (abbreviation != other.abbreviation) return false
            if (name != other.name) return false
            return true
        }

        /**
         * For example, abbreviation "A" (hash 65) and name "" (hash 0) give 31*65+0=2015.
         */
        public override fun hashCode(): Int {
            var result = abbreviation.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        public override fun toString(): String =
                "PersonStatsLegends(abbreviation=$abbreviation, name=$name)"
    }
}
