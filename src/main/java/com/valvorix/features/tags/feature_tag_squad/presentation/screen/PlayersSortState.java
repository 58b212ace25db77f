/*
 * Immutable value that pairs a sort direction with the PlayersStatType to sort by. equals and
 * hashCode both cover the two fields, so two states with the same direction and attribute are
 * interchangeable wherever they are compared or used as keys.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen;

import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType;

public final class PlayersSortState {

    private final boolean sortByDescending;

    public final boolean isSortByDescending() {
        return sortByDescending;
    }

    private final PlayersStatType sortAttribute;

    public final PlayersStatType getSortAttribute() {
        return sortAttribute;
    }

    public PlayersSortState(boolean sortByDescending, PlayersStatType sortAttribute) {
        this.sortByDescending = sortByDescending;
        this.sortAttribute = sortAttribute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayersSortState)) {
            return false;
        }
        PlayersSortState that = (PlayersSortState) obj;
        if (sortByDescending != that.sortByDescending) {
            return false;
        }

        // The attribute is compared by reference (==), not equals. Two null attributes therefore
        // count as equal, which agrees with hashCode mapping null to 0.
        return sortAttribute == that.sortAttribute;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(sortByDescending);
        // Worked value: for sortByDescending true and a null attribute, the result is 31 * 1231 +
        // 0 = 38161, because Boolean.hashCode(true) is 1231.
        result = 31 * result + (sortAttribute != null ? sortAttribute.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed is StatSortDataModel, not the class name, so log searches must use
        // that text.
        return "StatSortDataModel(sortByDescending=" + sortByDescending + ", sortAttribute=" + sortAttribute + ")";
    }
}
