/*
 * Turns a person's financial insights into one insights widget. Each item shows either a ranked
 * place or a cost figure, with subtitle, footer and analytics key. mapInsights sends each insight
 * by kind (age, club or country) to its own helper. Age and country insights always yield an item,
 * while a club insight with zero cost is skipped. Plural strings take the insight's count both to
 * pick the form and as the format argument, and every item is flagged blocked when the user lacks
 * premium.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightAgeType
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightClubType
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightModel
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightMoneyType
import com.valvorix.common.common_strings.PluralIds
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightTextElementType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightsItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightsWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostSubtitle

internal class TagPersonCostInsightsWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Returns null both for an empty list and when every insight was skipped.
     */
    fun mapInsights(
        financialInsights: List<PersonFinancialInsightModel>,
        clubLogo: String,
        hasPremium: Boolean,
    ): PersonCostInsightsWidgetUIModel? {
        if (financialInsights.isEmpty()) return null

        // The when has no else branch and is used as a value, so it must cover every subtype of
        // PersonFinancialInsightModel. A new subtype would need its own branch here.
        val items = financialInsights.mapNotNull { insight ->
            when (insight) {
                is PersonFinancialInsightModel.AgeModel -> mapAgeInsight(insight, hasPremium)
                is PersonFinancialInsightModel.ClubModel -> mapClubInsight(insight, hasPremium, clubLogo)
                is PersonFinancialInsightModel.CountryModel -> mapMoneyLeagueInsight(insight, hasPremium)
            }
        }
        // For example, a list holding only club insights whose cost is 0 maps to nothing and
        // yields null.
        if (items.isEmpty()) return null

        return PersonCostInsightsWidgetUIModel(
            id = WIDGET_ID,
            items = items,
        )
    }

    /**
     * The money type picks the headline (by value or by salary) and the analytics key, while the
     * age band becomes the subtitle text. The value is the player's rank, with the place string as
     * its unit and the total number of ranked players in the footer.
     */
    private fun mapAgeInsight(
        financialInsights: PersonFinancialInsightModel.AgeModel,
        hasPremium: Boolean,
    ): PersonCostInsightsItemUIModel {
        val title = resourceManager.getString(
            when (financialInsights.insightType) {
                PersonFinancialInsightAgeType.AGE_24_33 -> StringIds.stringIdCostInsightsAge24To33
                PersonFinancialInsightAgeType.ABOVE_34 -> StringIds.stringIdCostInsightsAgeAbove34
                PersonFinancialInsightAgeType.UNDER_23 -> StringIds.stringIdCostInsightsUnder23
            },
        )
        val analyticsKey = when (financialInsights.moneyType) {
            PersonFinancialInsightMoneyType.COST -> "unlock_data_facts_value_ranking"
            PersonFinancialInsightMoneyType.SALARY -> "unlock_data_facts_salary_ranking"
        }
        val value = resourceManager.getString(
            when (financialInsights.moneyType) {
                PersonFinancialInsightMoneyType.COST -> StringIds.stringIdCostInsightByValue
                PersonFinancialInsightMoneyType.SALARY -> StringIds.stringIdCostInsightBySalary
            },
        )
        // The rank is shown as plain digits, with no number formatting.
        val placeInRankText = financialInsights.playerRank.toString()
        val unit = resourceManager.getString(StringIds.stringIdPlace)
        val subtitle = listOf(
            PersonCostSubtitle.Text(title),
        )
        val footerText = resourceManager.getString(
            StringIds.stringIdAmongHowManyPlayers,
            financialInsights.totalRanks,
        )

        return PersonCostInsightsItemUIModel(
            title = value,
            subtitle = subtitle,
            value = placeInRankText,
            unit = unit,
            blockedData = !hasPremium,
            footerText = footerText,
            analyticsKey = analyticsKey,
        )
    }

    /**
     * Returns null for zero cost so that mapInsights drops the item. Any other cost is formatted
     * with a unit, and the footer pairs a career label with a pluralised count.
     */
    private fun mapClubInsight(
        financialInsights: PersonFinancialInsightModel.ClubModel,
        hasPremium: Boolean,
        clubLogo: String,
    ): PersonCostInsightsItemUIModel? {
        if (financialInsights.cost == 0) return null
        // The insight type picks the headline string and the analytics key together as one pair.
        val (stringId, analyticsKey) = when (financialInsights.insightType) {
            PersonFinancialInsightClubType.MATCH ->
                StringIds.stringIdCostInsightsCostPerMatch to "unlock_data_facts_value_per_match"
            PersonFinancialInsightClubType.GOAL ->
                StringIds.stringIdCostInsightsCostPerGoal to "unlock_data_facts_value_per_goal"
            PersonFinancialInsightClubType.ASSIST ->
                StringIds.stringIdCostInsightsCostPerAssist to "unlock_data_facts_value_per_assist"
            PersonFinancialInsightClubType.CLEAN_SHEET ->
                StringIds.stringIdCostInsightsCostPerCleanSheet to "unlock_data_facts_value_per_clean_sheet"
        }
        val title = resourceManager.getString(stringId)

        // The Int cost is widened to Long for the formatter.
        val itemPrice = priceFormatUIUtil.formatCountWithUnit(
            getString = resourceManager::getString,
            count = financialInsights.cost.toLong(),
        )

        val footerText = resourceManager.getString(StringIds.stringIdCareer)
        // For example, GOAL with value 3 uses the stringIdScored plural for quantity 3 with "3" as
        // its argument. MATCH and CLEAN_SHEET share the appearance plural.
        val footerActionText = resourceManager.getQuantityString(
            when (financialInsights.insightType) {
                PersonFinancialInsightClubType.MATCH,
                PersonFinancialInsightClubType.CLEAN_SHEET,
                -> PluralIds.stringIdAppearance

                PersonFinancialInsightClubType.GOAL -> PluralIds.stringIdScored
                PersonFinancialInsightClubType.ASSIST -> PluralIds.stringIdAssistances
            },
            financialInsights.value,
            financialInsights.value.toString(),
        )
        val subtitle = buildClubSubItems(
            financialInsights = financialInsights,
            clubLogo = clubLogo,
        )

        return PersonCostInsightsItemUIModel(
            title = title,
            subtitle = subtitle,
            value = itemPrice.text,
            unit = itemPrice.unit,
            blockedData = !hasPremium,
            footerText = footerText,
            footerActionText = footerActionText,
            type = PersonCostInsightTextElementType.CAREER,
            analyticsKey = analyticsKey,
        )
    }

    /**
     * The subtitle is the pluralised count text followed by the club logo.
     */
    private fun buildClubSubItems(
        financialInsights: PersonFinancialInsightModel.ClubModel,
        clubLogo: String,
    ): List<PersonCostSubtitle> {
        val typeIdRes = when (financialInsights.insightType) {
            PersonFinancialInsightClubType.MATCH -> PluralIds.stringIdMatch
            PersonFinancialInsightClubType.GOAL -> PluralIds.stringIdGoal
            PersonFinancialInsightClubType.ASSIST -> PluralIds.stringIdAssist
            PersonFinancialInsightClubType.CLEAN_SHEET -> PluralIds.stringIdCleanSheet
        }
        val typeText = resourceManager.getQuantityString(
            typeIdRes,
            financialInsights.value,
            financialInsights.value.toString(),
        )

        // Without a logo the whole subtitle is dropped, count text included.
        return if (clubLogo.isNotEmpty()) {
            listOf(
                PersonCostSubtitle.Text(typeText),
                PersonCostSubtitle.Logo(clubLogo),
            )
        } else {
            emptyList()
        }
    }

    /**
     * Works like the age insight, but the headline names the average value or average salary. The
     * subtitle shows the country's picture before its name, the reverse of the club subtitle's
     * order.
     */
    private fun mapMoneyLeagueInsight(
        financialInsights: PersonFinancialInsightModel.CountryModel,
        hasPremium: Boolean,
    ): PersonCostInsightsItemUIModel {
        val title = resourceManager.getString(
            when (financialInsights.moneyType) {
                PersonFinancialInsightMoneyType.COST -> StringIds.stringIdCostInsightsByAverageValue
                PersonFinancialInsightMoneyType.SALARY -> StringIds.stringIdCostInsightsByAverageSalary
            },
        )
        // A missing country gives an empty subtitle, while the item itself is still produced.
        val subtitle = financialInsights.countryModel?.let { country ->
            listOf(
                PersonCostSubtitle.Logo(country.picture),
                PersonCostSubtitle.Text(country.name),
            )
        } ?: emptyList()
        val value = financialInsights.playerRank.toString()
        val analyticsKey = when (financialInsights.moneyType) {
            PersonFinancialInsightMoneyType.COST -> "unlock_data_facts_value_league"
            PersonFinancialInsightMoneyType.SALARY -> "unlock_data_facts_salary_league"
        }
        val unit = resourceManager.getString(StringIds.stringIdPlace)
        val footerText = resourceManager.getString(
            StringIds.stringIdAmongHowManyPlayers,
            financialInsights.totalRanks,
        )

        return PersonCostInsightsItemUIModel(
            title = title,
            subtitle = subtitle,
            value = value,
            unit = unit,
            blockedData = !hasPremium,
            footerText = footerText,
            analyticsKey = analyticsKey,
        )
    }

    companion object {
        private const val WIDGET_ID = "person_cost_insights_widget_id"
    }
}
