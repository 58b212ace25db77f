/*
 * Immutable holder for two euro totals, compared field by field. The long type holds totals above
 * Integer.MAX_VALUE (2147483647) exactly.
 */
package com.valvorix.common.common_models.domain.cost;

public final class TournamentFinancials {
    private final long totalAnnualGrossEUR;
    private final long totalMarketValueEUR;

    public TournamentFinancials(
        final long totalAnnualGrossEUR,
        final long totalMarketValueEUR
    ) {
        this.totalAnnualGrossEUR = totalAnnualGrossEUR;
        this.totalMarketValueEUR = totalMarketValueEUR;
    }

    public final long getTotalAnnualGrossEUR() {
        return this.totalAnnualGrossEUR;
    }

    public final long getTotalMarketValueEUR() {
        return this.totalMarketValueEUR;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TournamentFinancials)) {
            return false;
        } else {
            final TournamentFinancials that = (TournamentFinancials)other;
            // Gross is compared first; a mismatch there returns false without reading the market
            // value.
            if (this.totalAnnualGrossEUR != that.totalAnnualGrossEUR) {
                return false;
            } else {
                return this.totalMarketValueEUR == that.totalMarketValueEUR;
            }
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low 32. For values from 0 up to
        // Integer.MAX_VALUE it is the value itself, so gross 1000 and market 2000 give 1000 * 31 +
        // 2000 = 33000.
        return Long.hashCode(this.totalAnnualGrossEUR) * 31 + Long.hashCode(this.totalMarketValueEUR);
    }

    @Override
    public String toString() {
        return "TournamentTotalFinancials(totalAnnualGrossEUR=" + this.totalAnnualGrossEUR + ", totalMarketValueEUR=" + this.totalMarketValueEUR + ")";
    }
}
