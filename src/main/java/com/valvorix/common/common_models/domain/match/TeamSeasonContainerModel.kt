/*
 * Groups a named list of season match items with a flag that marks the default group. Equality and
 * hash cover the name, the flag and the list. The list is compared element by element in order, so
 * the same items in a different order are unequal.
 */
package com.valvorix.common.common_models.domain.match

public class TeamSeasonContainerModel(
    public val name: String,
    public val isDefault: Boolean,
    public val seasons: List<MatchItem>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamSeasonContainerModel) return false

        if (name != other.name) return false
        if (isDefault != other.isDefault) return false
        if (seasons != other.seasons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + seasons.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamSeasonContainerModel(name=$name, isDefault=$isDefault, seasons=$seasons)"
    }
}
