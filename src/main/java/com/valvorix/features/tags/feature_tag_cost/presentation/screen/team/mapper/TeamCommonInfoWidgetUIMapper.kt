package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.CostTotalsDomain
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel

/**
 * Builds the common-info widget from up to four rows: three price rows from the cost totals, then
 * one position row from the item.
 */
internal class TeamCommonInfoWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {
    fun map(
        costTotals: CostTotalsDomain?,
        item: CostItemDomain?,
        itemPosition: Int,
    ): CostCommonInfoWidgetUIModel? {
        val infoItems = mutableListOf<CostCommonInfoItemUIModel>()

        // A null totals object drops all three price rows together. When present, the rows always
        // appear in the order market, annual, monthly.
        costTotals?.let { totals ->
            val marketPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                countWithUnit = { unitStringId -> resourceManager.getString(stringId = unitStringId) },
                count = totals.marketPrice,
            )
            // The formatter splits a count into an amount and a unit string. The amount gets a "€
            // " prefix for the value, and the unit goes into description.
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        stringId = StringResourceIds.stringIdLowGb,
                    ),
                    value = "€ ${marketPriceWithCurrencyUnit.amount}",
                    description = marketPriceWithCurrencyUnit.unit,
                ),
            )

            val annualPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                countWithUnit = { unitStringId -> resourceManager.getString(stringId = unitStringId) },
                count = totals.annualPrice,
            )
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        stringId = StringResourceIds.stringIdLowTa,
                    ),
                    value = "€ ${annualPriceWithCurrencyUnit.amount}",
                    description = annualPriceWithCurrencyUnit.unit,
                ),
            )

            val monthlyPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                countWithUnit = { unitStringId -> resourceManager.getString(stringId = unitStringId) },
                count = totals.monthlyPrice,
            )
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        stringId = StringResourceIds.stringIdLowSa,
                    ),
                    value = "€ ${monthlyPriceWithCurrencyUnit.amount}",
                    description = monthlyPriceWithCurrencyUnit.unit,
                ),
            )
        }

        // The value is itemPosition printed as is. The description argument joins prefix and
        // suffix with a dot, so prefix "3" and suffix "5" give "3.5".
        item?.let { teamItem ->
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        stringId = StringResourceIds.stringIdK,
                    ),
                    value = itemPosition.toString(),
                    description = resourceManager.getString(
                        stringId = StringResourceIds.stringIdQb,
                        "${teamItem.prefix}.${teamItem.suffix}",
                    ),
                ),
            )
        }

        // Null when both costTotals and item are null, so the caller adds neither this widget nor
        // the spacer that follows it.
        return if (infoItems.isEmpty()) {
            null
        } else {
            CostCommonInfoWidgetUIModel(
                id = "team_common_info_widget_id",
                items = infoItems,
            )
        }
    }
}
