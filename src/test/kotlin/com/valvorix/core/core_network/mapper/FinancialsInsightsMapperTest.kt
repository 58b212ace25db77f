/*
 * Runs FinancialsInsightsMapper.mapInsights over four hand-built fragments and compares the whole
 * result list at once. The inputs mix numbers and strings for the two totals and include an
 * UNKNOWN__ type. They also arrive in a different order from the expected output.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.FinancialInsightModel
import com.valvorix.common.common_models.domain.cost.FinancialInsightType
import com.valvorix.core.core_network.fragment.FinancialsInsightsFragment
import com.valvorix.core.core_network.type.StatCostAndSalaryInsightType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Cost insights come in the insight types' own order, unknown types dropped, odd totals as 0. */
class FinancialsInsightsMapperTest {

    @Test
    fun insightsAreOrderedByTypeWithUnknownTypesDroppedAndUnreadableTotalsAsZero() {
        // The LEGIONNAIRE entry's first total is the string "12.5", which is expected to come out
        // as 0. A whole-number string such as "3500000" is read as a Long.
        val insights = FinancialsInsightsMapper().mapInsights(
            listOf(
                FinancialsInsightsFragment(StatCostAndSalaryInsightType.GOALKEEPER, 1200000, "3500000"),
                FinancialsInsightsFragment(StatCostAndSalaryInsightType.UNKNOWN__, 1, 1),
                FinancialsInsightsFragment(StatCostAndSalaryInsightType.LEGIONNAIRE, "12.5", 900000),
                FinancialsInsightsFragment(StatCostAndSalaryInsightType.UNDER_23, 400000, 2000000),
            ),
        )

        // The expected order is LEGIONNAIRE, UNDER_23, GOALKEEPER, while the input order is
        // GOALKEEPER, LEGIONNAIRE, UNDER_23, so the mapper reorders rather than keeping input
        // order. The UNKNOWN__ row is absent from the output.
        assertEquals(
            listOf(
                FinancialInsightModel(FinancialInsightType.LEGIONNAIRE, 0L, 900000L),
                FinancialInsightModel(FinancialInsightType.UNDER_23, 400000L, 2000000L),
                FinancialInsightModel(FinancialInsightType.GOALKEEPER, 1200000L, 3500000L),
            ),
            insights,
        )
    }
}
