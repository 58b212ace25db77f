/*
 * Immutable pair of whole years and months with value equality. It does not normalise, so 1 year 0
 * months and 0 years 12 months are different values.
 */
package com.valvorix.common.common_models.domain.cost;

public final class CostItemDomain {
    private final int years;
    private final int months;

    public CostItemDomain(
        final int years,
        final int months
    ) {
        this.years = years;
        this.months = months;
    }

    public final int getMonths() {
        return this.months;
    }

    public final int getYears() {
        return this.years;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CostItemDomain)) {
            return false;
        } else {
            final CostItemDomain that = (CostItemDomain)other;
            if (this.years != that.years) {
                return false;
            } else {
                return this.months == that.months;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as years * 31 + months: 2 years 3 months gives 65, while 0 years 31
        // months and 1 year 0 months both give 31, a collision that equals then tells apart.
        int result = this.years;
        return result * 31 + this.months;
    }

    @Override
    public String toString() {
        return "CostPlayerAverageAge(years=" + this.years + ", months=" + this.months + ")";
    }
}
