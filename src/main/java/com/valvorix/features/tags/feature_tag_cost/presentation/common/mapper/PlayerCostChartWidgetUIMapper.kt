/*
 * Builds bar-chart widgets that rank individual players by market value or by annual gross salary.
 * Both public builders run the same pipeline. They keep only entries with the player role and a
 * positive value, sort them from highest to lowest, and pass the list to a shared extension. That
 * extension scales each bar between the list's minimum and maximum and attaches a detail block
 * with the career start date and the transfer fee. The access flag controls both the unlock banner
 * and whether the price text is blanked. Price text is blanked only on Android versions below S.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper

import android.os.Build
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.cost.CostPlayerModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemDetailsUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartUIModel

/**
 * Combines resource lookups, date conversion and number formatting. The widget's title, unit and
 * footer are all resolved through resourceManager.
 */
internal class PlayerCostChartWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Drops every entry whose role is not PLAYER or whose market value is zero or negative, before
     * sorting. This means the chart's minimum is always a positive value.
     */
    fun buildPlayerCostWidget(
        costPlayers: List<CostPlayerModel>,
        showTeamFlag: Boolean,
        hasAccess: Boolean,
        title: Int,
        analyticsKey: String,
    ): CostChartUIModel {
        return CostChartUIModel(
            id = PLAYER_COST_WIDGET_ITEM_ID,
            title = resourceManager.getString(title),
            subtitle = resourceManager.getString(StringResourceIds.costChartUnit),
            footerText = resourceManager.getString(StringResourceIds.playerCostChartFooter),
            items = costPlayers
                .filter { it.careerRole == CareerRoleTitle.PLAYER && it.marketValueEUR > 0 }
                .sortedWith(PlayerCostDescendingComparator)
                .buildChartItems(
                    valueSelector = { player -> getCostValue(player) },
                    showTeamFlag = showTeamFlag,
                    hasAccess = hasAccess,
                ),
            lockedData = !hasAccess,
            analyticsKey = analyticsKey,
        )
    }

    /**
     * Mirrors buildPlayerCostWidget, but filters, sorts and scales on annualGrossEur instead of
     * market value. It also uses its own widget id.
     */
    fun buildPlayerSalaryWidget(
        costPlayers: List<CostPlayerModel>,
        showTeamFlag: Boolean,
        hasAccess: Boolean,
        title: Int,
        analyticsKey: String,
    ): CostChartUIModel {
        return CostChartUIModel(
            id = PLAYER_SALARY_WIDGET_ITEM_ID,
            title = resourceManager.getString(title),
            subtitle = resourceManager.getString(StringResourceIds.costChartUnit),
            footerText = resourceManager.getString(StringResourceIds.playerCostChartFooter),
            items = costPlayers
                .filter { it.careerRole == CareerRoleTitle.PLAYER && it.annualGrossEUR > 0 }
                .sortedWith(PlayerSalaryDescendingComparator)
                .buildChartItems(
                    valueSelector = { player -> getSalaryValue(player) },
                    showTeamFlag = showTeamFlag,
                    hasAccess = hasAccess,
                ),
            lockedData = !hasAccess,
            analyticsKey = analyticsKey,
        )
    }

    /**
     * Expects a list that is already sorted, because output items keep the input order.
     * valueSelector must be the same field the list was filtered and sorted on.
     */
    private fun List<CostPlayerModel>.buildChartItems(
        valueSelector: (CostPlayerModel) -> Int,
        showTeamFlag: Boolean,
        hasAccess: Boolean,
    ): List<CostChartItemUIModel> {
        // Returns early so that maxOf and minOf are never called on an empty list, which would
        // throw.
        if (isEmpty()) return emptyList()

        val valueMax = maxOf { valueSelector(it) }.toFloat()
        val valueMin = minOf { valueSelector(it) }.toFloat()
        // The range is zero when every value is equal, and calculateRatio treats that case as "no
        // spread".
        val range = (valueMax - valueMin).takeIf { it > 0 } ?: 0f

        // Worked example: values 100, 40 and 10 give min 10 and range 90. The ratios are then 1.0,
        // 30/90 ≈ 0.33, and 0, which is raised to 0.01. When all values are equal, every bar gets
        // 0.01.
        return map { item ->
            val ratio = calculateRatio(range, valueSelector, item, valueMin)

            // On the bar itself, the team photo is always the placeholder drawable. Inside the
            // details, the team icon is used only when showTeamFlag is true, and an empty string
            // is used otherwise.
            CostChartItemUIModel(
                id = item.id,
                percentageValue = ratio,
                textValue = formatPriceIfVisible(valueSelector(item).toLong(), hasAccess),
                icon = item.icon,
                iconPlaceholderId = DrawableIds.drawable_no_team_flag,
                applyBlurForIcon = isPriceHidden(hasAccess),
                details = CostChartItemDetailsUIModel(
                    title = item.name,
                    rows = buildDetails(item),
                    icon = if (showTeamFlag) item.teamIcon else "",
                    iconPlaceholderId = DrawableIds.drawable_no_team_flag,
                ),
            )
        }
    }

    /**
     * Returns zero, one or two lines. Each line is added only when its formatted value is
     * non-empty.
     */
    private fun buildDetails(item: CostPlayerModel): List<String> {
        val details = mutableListOf<String>()
        // Converts an ISO-style timestamp into month.year form, for example to "MM.yyyy" text.
        val clubDate = formatDate(item.startCareerDate)
        if (clubDate.isNotEmpty()) {
            details.add(resourceManager.getString(StringResourceIds.chartDetailsCareerStart, clubDate))
        }
        // For example, a non-zero price in "GBP" becomes "£ " followed by the suffix-formatted
        // amount.
        val signingFee = formatPriceWithCurrency(item.transferPrice, item.transferCurrency)
        if (signingFee.isNotEmpty()) {
            details.add(resourceManager.getString(StringResourceIds.chartDetailsTransferFee, signingFee))
        }
        return details
    }

    /**
     * True only when access is missing and the device runs below Android S. On S and later, the
     * text is kept even without access.
     */
    private fun isPriceHidden(hasAccess: Boolean): Boolean =
        !hasAccess && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    // Bar length relative to the range; never shorter than 1 %
    private fun calculateRatio(
        range: Float,
        valueSelector: (CostPlayerModel) -> Int,
        item: CostPlayerModel,
        valueMin: Float,
    ): Float = maxOf(if (range > 0f) (valueSelector(item).toFloat() - valueMin) / range else 0f, 0.01f)

    private fun getCostValue(item: CostPlayerModel): Int = item.marketValueEUR

    private fun getSalaryValue(item: CostPlayerModel): Int = item.annualGrossEUR

    /**
     * The input pattern expects a zone designator (X) after the seconds.
     */
    private fun formatDate(value: String): String =
        dateFormat.convertDateFormat(value, "yyyy-MM-dd'T'HH:mm:ssX", "MM.yyyy")

    private fun formatPrice(price: Long): String =
        priceFormatUIUtil.formatCountWithSuffix(resourceManager::getString, price)

    /**
     * Only EUR, GBP and USD map to a symbol. Any other code, or a zero price, gives an empty
     * string, and buildDetails then skips the transfer-fee line.
     */
    private fun formatPriceWithCurrency(price: Long, currencyCode: String): String {
        val symbol = when (currencyCode) {
            "EUR" -> "\u20ac"
            "GBP" -> "\u00a3"
            "USD" -> "\$"
            else -> ""
        }
        return if (price != 0L && symbol.isNotEmpty()) {
            "$symbol ${formatPrice(price)}"
        } else {
            ""
        }
    }

    /**
     * The bar label is formatted in millions. The detail lines use the suffix formatter instead.
     */
    private fun formatPriceIfVisible(value: Long, hasAccess: Boolean): String =
        if (isPriceHidden(hasAccess)) {
            ""
        } else {
            priceFormatUIUtil.formatMillions(value)
        }

    private companion object {

        const val PLAYER_COST_WIDGET_ITEM_ID = "player_cost_widget_item_id"

        const val PLAYER_SALARY_WIDGET_ITEM_ID = "player_salary_widget_item_id"
    }

    /**
     * Reverses the argument order in compareValues, which sorts the highest market value first.
     */
    private object PlayerCostDescendingComparator : Comparator<CostPlayerModel> {

        override fun compare(
            first: CostPlayerModel,
            second: CostPlayerModel,
        ): Int = compareValues(second.marketValueEUR, first.marketValueEUR)
    }

    /**
     * Reverses the argument order in the same way, so the highest annual gross comes first.
     */
    private object PlayerSalaryDescendingComparator : Comparator<CostPlayerModel> {

        override fun compare(
            first: CostPlayerModel,
            second: CostPlayerModel,
        ): Int = compareValues(second.annualGrossEUR, first.annualGrossEUR)
    }
}
