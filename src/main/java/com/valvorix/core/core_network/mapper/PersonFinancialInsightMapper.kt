/*
 * Converts player money-insight fragments into domain insight models. Each fragment may carry an
 * age, club or country variant. An UNKNOWN__ enum value, which is Apollo's fallback for values the
 * client does not recognise, makes that variant map to null. The `?: return null` inside each
 * inline let returns from the whole variant mapper. A fragment with no variant that can be mapped
 * is dropped from the result.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightAgeType
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightClubType
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightModel
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightMoneyType
import com.valvorix.core.core_network.fragment.PlayerFinancialInsightsFragment
import com.valvorix.core.core_network.fragment.StatMoneyInsightFragment
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightAgeType
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightClubType
import com.valvorix.core.core_network.type.StatMoneyType

class PersonFinancialInsightMapper(private val countryMapper: CountryMapper) {
    /**
     * Needs both a known age bracket and a known money type. If either is UNKNOWN__, the whole age
     * insight is null. Rank and total ranks are copied unchanged.
     */
    private fun mapAgeInsight(
        ageInsight: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge?,
    ): PersonFinancialInsightModel.AgeModel? =
        ageInsight?.let {
            PersonFinancialInsightModel.AgeModel(
                insightType = it.playerInsightType.toAgeInsightType() ?: return null,
                moneyType = it.moneyType.toMoneyType() ?: return null,
                playerRank = it.rank,
                totalRanks = it.totalRanks,
            )
        }

    /**
     * Only the insight type has to be known here. Cost and value are copied as they are.
     */
    private fun mapClubInsight(
        clubInsight: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub?,
    ): PersonFinancialInsightModel.ClubModel? =
        clubInsight?.let {
            PersonFinancialInsightModel.ClubModel(
                cost = it.cost,
                insightType = it.clubInsightType.toClubInsightType() ?: return null,
                value = it.value,
            )
        }

    /**
     * Needs a known money type. The country fragment is converted by CountryMapper.
     */
    private fun mapMoneyInsight(
        moneyInsight: StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry?,
    ): PersonFinancialInsightModel.CountryModel? {
        return moneyInsight?.let {
            PersonFinancialInsightModel.CountryModel(
                moneyType = it.moneyType.toMoneyType() ?: return null,
                playerRank = it.rank,
                totalRanks = it.totalRanks,
                countryModel = countryMapper.mapCountry(it.country.countryFragment),
            )
        }
    }

    /**
     * The when covers every constant and has no else branch, so a new StatMoneyType constant will
     * not compile until it is mapped here. The same holds for the two converters below.
     */
    private fun StatMoneyType.toMoneyType(): PersonFinancialInsightMoneyType? = when (this) {
        StatMoneyType.COST -> PersonFinancialInsightMoneyType.COST
        StatMoneyType.SALARY -> PersonFinancialInsightMoneyType.SALARY
        StatMoneyType.UNKNOWN__ -> {
            null
        }
    }

    private fun StatMoneyPlayerInsightAgeType.toAgeInsightType(): PersonFinancialInsightAgeType? = when (this) {
        StatMoneyPlayerInsightAgeType.UNDER_23 -> PersonFinancialInsightAgeType.UNDER_23
        StatMoneyPlayerInsightAgeType.AGE_24_33 -> PersonFinancialInsightAgeType.AGE_24_33
        StatMoneyPlayerInsightAgeType.ABOVE_34 -> PersonFinancialInsightAgeType.ABOVE_34
        StatMoneyPlayerInsightAgeType.UNKNOWN__ -> {
            null
        }
    }

    private fun StatMoneyPlayerInsightClubType.toClubInsightType(): PersonFinancialInsightClubType? = when (this) {
        StatMoneyPlayerInsightClubType.MATCH -> PersonFinancialInsightClubType.MATCH
        StatMoneyPlayerInsightClubType.GOAL -> PersonFinancialInsightClubType.GOAL
        StatMoneyPlayerInsightClubType.ASSIST -> PersonFinancialInsightClubType.ASSIST
        // The network constant CLEANSHEET maps to the domain name CLEAN_SHEET.
        StatMoneyPlayerInsightClubType.CLEANSHEET -> PersonFinancialInsightClubType.CLEAN_SHEET
        StatMoneyPlayerInsightClubType.UNKNOWN__ -> {
            null
        }
    }

    // All three variants are mapped; the first non-null one is kept (age, then club, then country)
    fun mapInsights(insights: List<PlayerFinancialInsightsFragment>?): List<PersonFinancialInsightModel> = insights?.mapNotNull { insightFragment ->
        val ageInsight = mapAgeInsight(insightFragment.onStatMoneyPlayerInsightAge)
        val clubInsight = mapClubInsight(insightFragment.onStatMoneyPlayerInsightClub)
        val countryInsight = mapMoneyInsight(insightFragment.onStatMoneyPlayerInsightCountry)
        // If the age variant is present but has an UNKNOWN__ type, a valid club or country variant
        // on the same fragment is returned instead. A null input list gives an empty list.
        ageInsight ?: clubInsight ?: countryInsight
    } ?: listOf()
}
