/*
 * Holds one season's name and its start and end dates as raw strings, with no parsing and no check
 * that start comes before end. Unlike the other models it is not a ListItem, and equality and hash
 * cover all three fields.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

class SeasonUIModel(
    val name: String,
    val startDate: String,
    val endDate: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonUIModel) return false

        if (name != other.name) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeasonUIModel(name=$name, startDate=$startDate, endDate=$endDate)"
    }
}
