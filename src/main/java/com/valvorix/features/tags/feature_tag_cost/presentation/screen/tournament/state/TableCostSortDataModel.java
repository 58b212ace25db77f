/*
 * Immutable value that pairs a sort direction with the stat to sort by. Equality and hashing cover
 * both fields, so two instances holding the same choice compare equal and hash alike.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType;

public final class TableCostSortDataModel {
    private final boolean sortByDescending;
    private final TableCostItemStatType sortAttribute;

    public TableCostSortDataModel(boolean sortByDescending, TableCostItemStatType sortAttribute) {
        this.sortByDescending = sortByDescending;
        this.sortAttribute = sortAttribute;
    }

    public final TableCostItemStatType getSortAttribute() {
        return this.sortAttribute;
    }

    public final boolean isSortByDescending() {
        return this.sortByDescending;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableCostSortDataModel)) {
            return false;
        }
        TableCostSortDataModel tableCostSortDataModel = (TableCostSortDataModel) obj;
        // sortAttribute is compared with ==, so equality rests on the identity of the attribute
        // instances; a null attribute equals only another null.
        return this.sortByDescending == tableCostSortDataModel.sortByDescending && this.sortAttribute == tableCostSortDataModel.sortAttribute;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With a null attribute,
        // descending hashes to 1231 * 31 = 38161 and ascending to 1237 * 31 = 38347.
        int result = Boolean.hashCode(this.sortByDescending) * 31;
        TableCostItemStatType tableCostItemStatType = this.sortAttribute;
        return result + (tableCostItemStatType == null ? 0 : tableCostItemStatType.hashCode());
    }

    public String toString() {
        return "TableCostSortDataModel(sortByDescending=" + this.sortByDescending + ", sortAttribute=" + this.sortAttribute + ")";
    }
}
