/*
 * Holds one cost-and-salary insight entry: its insight type plus two totals, annual gross and
 * market value, both typed as Any.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatCostAndSalaryInsightType

public data class FinancialsInsightsFragment(
    public val type: StatCostAndSalaryInsightType,
    public val totalAnnualGrossEUR: Any,
    public val totalMarketValueEUR: Any,
) : Fragment.Data
