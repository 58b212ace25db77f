/*
 * Sealed set of per-person insight shapes, so a when over PersonFinancialInsightModel can cover
 * AgeModel, ClubModel and CountryModel without an else branch.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.country.Country

sealed interface PersonFinancialInsightModel {

    /**
     * Places the player at playerRank out of totalRanks within one age band for one money type,
     * e.g. rank 3 of 40.
     */
    data class AgeModel(
        val insightType: PersonFinancialInsightAgeType,
        val moneyType: PersonFinancialInsightMoneyType,
        val playerRank: Int,
        val totalRanks: Int
    ) : PersonFinancialInsightModel

    /**
     * Links a cost figure to one club statistic and that statistic's value.
     */
    data class ClubModel(
        val cost: Int,
        val insightType: PersonFinancialInsightClubType,
        val value: Int
    ) : PersonFinancialInsightModel

    /**
     * Ranks the player within a country; countryModel may be null, so callers must handle a
     * missing country.
     */
    data class CountryModel(
        val moneyType: PersonFinancialInsightMoneyType,
        val playerRank: Int,
        val totalRanks: Int,
        val countryModel: Country?
    ) : PersonFinancialInsightModel {

        /**
         * Only CountryModel overrides toString here.
         */
        override fun toString(): String {
            return "CountryModel(moneyType=$moneyType, playerRank=$playerRank, totalRanks=$totalRanks, countryModel=$countryModel)"
        }
    }
}
