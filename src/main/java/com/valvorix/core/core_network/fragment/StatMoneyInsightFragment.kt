/*
 * Property-less fragment class nesting one record: a money type, a country from
 * MoneyPlayerInsight, a required rank and a required totalRanks.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatMoneyType

class StatMoneyInsightFragment : Fragment.Data {

    data class OnStatMoneyPlayerInsightCountry(
        val moneyType: StatMoneyType,
        val country: MoneyPlayerInsight.Country,
        val rank: Int,
        val totalRanks: Int,
    )
}
