/*
 * Builds bar-chart widgets that rank teams by total market value or by total annual gross salary.
 * Unlike the player charts, no entries are filtered out: the whole list is sorted from highest to
 * lowest and scaled between its minimum and maximum. Missing totals count as zero for scaling.
 * Each bar carries a detail block of four fixed lines covering squad counts and average age. The
 * access flag sets the unlock banner and the applyBlurForIcon flag directly, while the price text is
 * blanked only below Android S.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper

import android.os.Build
import com.valvorix.common.common_models.domain.cost.TeamCostModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemDetailsUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartUIModel

/**
 * Stateless apart from its two injected helpers.
 */
internal class TeamCostChartWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Uses a fixed analytics event name, unlike the player charts, where the caller supplies it.
     */
    fun buildTeamCostWidget(
        costTeams: List<TeamCostModel>,
        hasAccess: Boolean,
    ): CostChartUIModel {
        return CostChartUIModel(
            id = TEAM_COST_WIDGET_ITEM_ID,
            title = resourceManager.getString(StringResourceIds.teamCostChartTitle),
            subtitle = resourceManager.getString(StringResourceIds.costChartUnit),
            footerText = resourceManager.getString(StringResourceIds.teamCostChartFooter),
            items = costTeams
                .sortedWith(CostDescendingComparator)
                .buildChartItems(
                    valueSelector = { team -> getCostValue(team) },
                    hasAccess = hasAccess,
                ),
            lockedData = !hasAccess,
            analyticsKey = "unlock_data_cost_chart",
        )
    }

    /**
     * Same pipeline as buildTeamCostWidget, but sorted and scaled on totalAnnualGrossEur, and it
     * shares the same footer string.
     */
    fun buildTeamSalaryWidget(
        costTeams: List<TeamCostModel>,
        hasAccess: Boolean,
    ): CostChartUIModel {
        return CostChartUIModel(
            id = TEAM_SALARY_WIDGET_ITEM_ID,
            title = resourceManager.getString(StringResourceIds.teamSalaryChartTitle),
            subtitle = resourceManager.getString(StringResourceIds.costChartUnit),
            footerText = resourceManager.getString(StringResourceIds.teamCostChartFooter),
            items = costTeams
                .sortedWith(SalaryDescendingComparator)
                .buildChartItems(
                    valueSelector = { team -> getSalaryValue(team) },
                    hasAccess = hasAccess,
                ),
            lockedData = !hasAccess,
            analyticsKey = "unlock_data_salary_chart",
        )
    }

    /**
     * Keeps the order of the already sorted input. A team with no total is scaled as 0, so it
     * becomes the minimum and gets the 0.01 floor.
     */
    private fun List<TeamCostModel>.buildChartItems(
        valueSelector: (TeamCostModel) -> Int,
        hasAccess: Boolean,
    ): List<CostChartItemUIModel> {
        // Guards maxOf and minOf, which throw on an empty list.
        if (isEmpty()) return emptyList()

        val valueMax = maxOf { valueSelector(it) }.toFloat()
        val valueMin = minOf { valueSelector(it) }.toFloat()
        // Worked example: totals 500, 300 and 100 give range 400, so the bars are 1.0, 0.5 and
        // 0.01 (raised from 0).
        val range = (valueMax - valueMin).takeIf { it > 0 } ?: 0f

        return map { item ->
            val ratio = calculateRatio(range, valueSelector, item, valueMin)

            // applyBlurForIcon follows only the access flag. The title text, by contrast, goes through
            // isPriceHidden and so also depends on the Android version.
            CostChartItemUIModel(
                id = item.tagId,
                percentageValue = ratio,
                textValue = formatPriceIfVisible(valueSelector(item).toLong(), hasAccess),
                icon = item.image,
                iconPlaceholderId = DrawableIds.drawable_no_logo,
                applyBlurForIcon = !hasAccess,
                details = CostChartItemDetailsUIModel(
                    title = item.name,
                    rows = buildDetails(item),
                ),
            )
        }
    }

    /**
     * Always returns four lines in a fixed order: players count, average age, legionnaires count
     * and national team players count. The average age is joined from its two parts, so
     * 25 years and 4 months become "25.4".
     */
    private fun buildDetails(item: TeamCostModel): List<String> {
        return listOf(
            resourceManager.getString(StringResourceIds.chartDetailsPlayersCount, item.playersWithFinancialsCount.toString()),
            resourceManager.getString(
                StringResourceIds.chartDetailsAverageAge,
                "${item.playersAverageAge.years}.${item.playersAverageAge.months}",
            ),
            resourceManager.getString(StringResourceIds.chartDetailsLegionnairesCount, item.legionnairesWithFinancialsCount.toString()),
            resourceManager.getString(
                StringResourceIds.chartDetailsNationalTeamPlayersCount,
                item.playersInNationalWithFinancialsCount.toString(),
            ),
        )
    }

    /**
     * True only when there is no access and the device runs below Android S.
     */
    private fun isPriceHidden(hasAccess: Boolean): Boolean =
        !hasAccess && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    // Bar length relative to the range; never shorter than 1 %
    private fun calculateRatio(
        range: Float,
        valueSelector: (TeamCostModel) -> Int,
        item: TeamCostModel,
        valueMin: Float,
    ): Float = maxOf(if (range > 0f) (valueSelector(item).toFloat() - valueMin) / range else 0f, 0.01f)

    /**
     * Null totals map to 0, so they are scaled as the lowest value.
     */
    private fun getCostValue(item: TeamCostModel): Int = item.totalMarketValueEur?.toInt() ?: 0


    private fun getSalaryValue(item: TeamCostModel): Int = item.totalAnnualGrossEur?.toInt() ?: 0

    private fun formatPriceIfVisible(value: Long, hasAccess: Boolean): String =
        if (isPriceHidden(hasAccess)) {
            ""
        } else {
            priceFormatUIUtil.formatMillions(value)
        }

    private companion object {

        const val TEAM_COST_WIDGET_ITEM_ID = "team_cost_widget_item_id"

        const val TEAM_SALARY_WIDGET_ITEM_ID = "team_salary_widget_item_id"
    }

    /**
     * Descending order by total market value. compareValues places null below any value, so teams
     * without a total sort last.
     */
    private object CostDescendingComparator : Comparator<TeamCostModel> {

        override fun compare(
            first: TeamCostModel,
            second: TeamCostModel,
        ): Int = compareValues(second.totalMarketValueEur, first.totalMarketValueEur)
    }

    /**
     * Descending order by total annual gross. Teams with a null total sort last.
     */
    private object SalaryDescendingComparator : Comparator<TeamCostModel> {

        override fun compare(
            first: TeamCostModel,
            second: TeamCostModel,
        ): Int = compareValues(second.totalAnnualGrossEur, first.totalAnnualGrossEur)
    }
}
