/*
 * Turns a list of financial insights into one widget model with a row per insight, or into nothing
 * when the list is empty. For each insight, the row gets a localized title chosen by insight type,
 * and the total market value and total annual gross are each formatted into a number and a
 * separate unit. A price-hiding flag is derived from the caller's access flag and the insight
 * type. Each row also carries an analytics event name, so the unlock action can report which row
 * it came from.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper

import com.valvorix.common.common_models.domain.cost.FinancialInsightModel
import com.valvorix.common.common_models.domain.cost.FinancialInsightType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsWidgetUIModel

/**
 * Holds no state of its own, so one instance can map any number of insight lists.
 */
internal class CostInsightsWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Returns null for an empty list, so the caller gets no widget at all rather than an empty
     * one. Otherwise it keeps the input order and maps each insight one to one.
     */
    fun mapInsights(
        financialInsights: List<FinancialInsightModel>,
        hasAccess: Boolean,
    ): CostInsightsWidgetUIModel? = if (financialInsights.isNotEmpty()) {
        CostInsightsWidgetUIModel(
            id = COST_INSIGHTS_WIDGET_ID,
            items = financialInsights.map { insight ->
                mapInsight(insight, hasAccess)
            },
        )
    } else {
        null
    }

    /**
     * Both `when` expressions in this method cover every FinancialInsightType and are used as
     * values, so any new type has to be added to both or the code will not compile.
     */
    private fun mapInsight(
        insight: FinancialInsightModel,
        hasAccess: Boolean,
    ): CostInsightsItemUIModel {
        val title = resourceManager.getString(
            when (insight.type) {
                FinancialInsightType.UNDER_23 -> StringResourceIds.ageUnder23
                FinancialInsightType.AGE_24_33 -> StringResourceIds.age24To33
                FinancialInsightType.ABOVE_34 -> StringResourceIds.ageOver34
                FinancialInsightType.FORWARD -> StringResourceIds.forwards
                FinancialInsightType.MIDFIELDER -> StringResourceIds.midfielders
                FinancialInsightType.DEFENDER -> StringResourceIds.defenders
                FinancialInsightType.GOALKEEPER -> StringResourceIds.goalkeepers
                FinancialInsightType.LEGIONNAIRE -> StringResourceIds.legionnaires
            }
        )
        // formatCountWithUnit gives the number text and its unit as separate fields. The unit is
        // stored in its own field, and only the number text gets the euro prefix.
        val costPrice = priceFormatUIUtil.formatCountWithUnit(resourceManager::getString, insight.totalMarketValueEUR)
        val salaryPrice = priceFormatUIUtil.formatCountWithUnit(resourceManager::getString, insight.totalAnnualGrossEUR)
        // LEGIONNAIRE rows always show their prices; every other type hides them when hasAccess is
        // false. For example, a DEFENDER row without access has hidePrice true, while a
        // LEGIONNAIRE row without access has hidePrice false.
        return CostInsightsItemUIModel(
            title = title,
            costValue = "\u20ac ${costPrice.text}",
            costUnit = costPrice.unit,
            salaryValue = "\u20ac ${salaryPrice.text}",
            salaryUnit = salaryPrice.unit,
            blockedData = !hasAccess && insight.type != FinancialInsightType.LEGIONNAIRE,
            analyticsKey = when (insight.type) {
                FinancialInsightType.UNDER_23 -> "unlock_data_age_under_23"
                FinancialInsightType.AGE_24_33 -> "unlock_data_age_24_33"
                FinancialInsightType.ABOVE_34 -> "unlock_data_age_over_34"
                FinancialInsightType.FORWARD -> "unlock_data_forwards"
                FinancialInsightType.MIDFIELDER -> "unlock_data_midfielders"
                FinancialInsightType.DEFENDER -> "unlock_data_defenders"
                FinancialInsightType.GOALKEEPER -> "unlock_data_goalkeepers"
                FinancialInsightType.LEGIONNAIRE -> "unlock_data_legionnaires"
            },
        )
    }

    private companion object {

        /**
         * The same fixed id is used on every widget this mapper builds.
         */
        const val COST_INSIGHTS_WIDGET_ID = "cost_insights_widget_id"
    }
}
