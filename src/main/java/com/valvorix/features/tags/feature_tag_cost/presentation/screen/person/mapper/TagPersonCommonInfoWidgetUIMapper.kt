/*
 * Builds the common-info widget for a person's cost screen from up to four figures in the person's
 * financials: market value, yearly salary, monthly salary and weekly salary. Each figure is
 * formatted by NumberFormatter and prefixed with the euro sign. A separate helper produces each
 * figure and returns null when its source amount is null or zero. mapCommonInfo keeps the figures
 * that exist in that fixed order and returns no widget when none remain. The premium flag marks
 * every item blocked when false, and the career rank is used only by the yearly salary item.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.cost.PersonFinancials
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel

/**
 * Stateless; both dependencies are used only to read strings and format amounts.
 */
internal class TagPersonCommonInfoWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * For example, a marketValueEur of 0 with an annualGrossEur of 12,000,000 gives three items:
     * yearly, monthly and weekly.
     */
    fun mapCommonInfo(
        data: TagCostPersonData?,
        hasPremium: Boolean,
        careerIndex: Int,
    ): CostCommonInfoWidgetUIModel? {
        if (data == null) return null

        val items = mutableListOf<CostCommonInfoItemUIModel>()

        mapCost(data.financials, hasPremium)?.let { items.add(it) }
        mapYearlySalary(data.financials, hasPremium, careerIndex)?.let { items.add(it) }
        mapMonthlySalary(data.financials, hasPremium)?.let { items.add(it) }
        mapWeeklySalary(data.financials, hasPremium)?.let { items.add(it) }

        if (items.isEmpty()) return null

        return CostCommonInfoWidgetUIModel(
            id = COMMON_INFO_ID,
            items = items,
        )
    }

    private fun mapCost(
        financials: PersonFinancials?,
        hasPremium: Boolean,
    ): CostCommonInfoItemUIModel? {
        // Zero is treated like a missing value, so the item is omitted rather than shown as zero.
        val marketValue = financials?.marketValueEur?.takeIf { it != 0L } ?: return null
        val priceModel = priceFormatUIUtil.formatCountWithUnit(
            getString = resourceManager::getString,
            count = marketValue,
        )
        // The real amount is still formatted when hasPremium is false; blockedData only flags the
        // item.
        return CostCommonInfoItemUIModel(
            title = resourceManager.getString(StringIds.stringIdCost),
            value = "\u20ac ${priceModel.text}",
            description = priceModel.unit,
            blockedData = !hasPremium,
            analyticsKey = "unlock_data_current_value",
        )
    }

    private fun mapWeeklySalary(
        financials: PersonFinancials?,
        hasPremium: Boolean,
    ): CostCommonInfoItemUIModel? {
        val annualGross = financials?.annualGrossEur?.takeIf { it != 0L } ?: return null
        // Integer division truncates, so an annual 1,000,000 gives 19,230 per week.
        val weeklySalary = annualGross / 52
        val priceModel = priceFormatUIUtil.formatCountWithUnit(
            getString = resourceManager::getString,
            count = weeklySalary,
        )
        return CostCommonInfoItemUIModel(
            title = resourceManager.getString(StringIds.stringIdWeeklySalary),
            value = "\u20ac ${priceModel.text}",
            description = priceModel.unit,
            blockedData = !hasPremium,
            analyticsKey = "unlock_data_salary_per_week",
        )
    }

    private fun mapMonthlySalary(
        financials: PersonFinancials?,
        hasPremium: Boolean,
    ): CostCommonInfoItemUIModel? {
        val annualGross = financials?.annualGrossEur?.takeIf { it != 0L } ?: return null
        // Integer division truncates, so an annual 1,000,000 gives 83,333 per month.
        val monthlySalary = annualGross / 12
        val priceModel = priceFormatUIUtil.formatCountWithUnit(
            getString = resourceManager::getString,
            count = monthlySalary,
        )
        return CostCommonInfoItemUIModel(
            title = resourceManager.getString(StringIds.stringIdMonthlySalary),
            value = "\u20ac ${priceModel.text}",
            description = priceModel.unit,
            blockedData = !hasPremium,
            analyticsKey = "unlock_data_salary_per_month",
        )
    }

    private fun mapYearlySalary(
        financials: PersonFinancials?,
        hasPremium: Boolean,
        careerIndex: Int,
    ): CostCommonInfoItemUIModel? {
        val annualGross = financials?.annualGrossEur?.takeIf { it != 0L } ?: return null
        val priceModel = priceFormatUIUtil.formatCountWithUnit(
            getString = resourceManager::getString,
            count = annualGross,
        )
        // The rank text is always formatted with careerIndex, but showAdditionalInfo hides it when
        // the index is 0. indexOfCurrentPlayer returns 0 when the player is not among the ranked
        // players.
        return CostCommonInfoItemUIModel(
            title = resourceManager.getString(StringIds.stringIdYearlySalary),
            value = "\u20ac ${priceModel.text}",
            description = priceModel.unit,
            blockedData = !hasPremium,
            analyticsKey = "unlock_data_current_salary",
            additionalInfo = resourceManager.getString(StringIds.stringIdRankInEuropeanFootball, careerIndex),
            showAdditionalInfo = careerIndex > 0,
        )
    }

    companion object {
        private const val COMMON_INFO_ID = "person_common_info_widget_id"
    }
}
