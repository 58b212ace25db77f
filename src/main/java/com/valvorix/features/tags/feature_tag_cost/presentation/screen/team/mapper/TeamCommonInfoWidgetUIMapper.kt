/*
 * Builds the team common-info widget from up to four title/value/description rows, all resolved to
 * text through ResourceManager. Three rows come from the cost totals and one from the item and its
 * position, and each row is added only when its source is non-null. An empty row list yields null
 * instead of a widget.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.CostTotalsDomain
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel

internal class TeamCommonInfoWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {
    /**
     * Rows keep a fixed order: marketPrice, annualPrice and monthlyPrice first, then the item row.
     * With costTotals null and item non-null, the widget holds just the one item row.
     */
    fun map(
        costTotals: CostTotalsDomain?,
        item: CostItemDomain?,
        itemPosition: Int,
    ): CostCommonInfoWidgetUIModel? {
        val infoItems = mutableListOf<CostCommonInfoItemUIModel>()

        // All three totals rows follow one pattern. The count is formatted, the formatted text is
        // prefixed with "€ " for the value, and the unit returned by the formatter becomes the
        // description, so that unit shows beside the number rather than inside it.
        costTotals?.let { totals ->
            val marketPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                getString = { unitStringId -> resourceManager.getString(unitStringId) },
                count = totals.marketPrice,
            )
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        StringResourceIds.stringIdLowGb,
                    ),
                    value = "€ ${marketPriceWithCurrencyUnit.text}",
                    description = marketPriceWithCurrencyUnit.unit,
                ),
            )

            val annualPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                getString = { unitStringId -> resourceManager.getString(unitStringId) },
                count = totals.annualPrice,
            )
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        StringResourceIds.stringIdLowTa,
                    ),
                    value = "€ ${annualPriceWithCurrencyUnit.text}",
                    description = annualPriceWithCurrencyUnit.unit,
                ),
            )

            val monthlyPriceWithCurrencyUnit = priceFormatUIUtil.formatCountWithUnit(
                getString = { unitStringId -> resourceManager.getString(unitStringId) },
                count = totals.monthlyPrice,
            )
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        StringResourceIds.stringIdLowSa,
                    ),
                    value = "€ ${monthlyPriceWithCurrencyUnit.text}",
                    description = monthlyPriceWithCurrencyUnit.unit,
                ),
            )
        }

        // The value is itemPosition printed as is. The description argument joins years and
        // months with a dot, so years 3 and months 5 give "3.5".
        item?.let { teamItem ->
            infoItems.add(
                element = CostCommonInfoItemUIModel(
                    title = resourceManager.getString(
                        StringResourceIds.stringIdK,
                    ),
                    value = itemPosition.toString(),
                    description = resourceManager.getString(
                        StringResourceIds.stringIdQb,
                        "${teamItem.years}.${teamItem.months}",
                    ),
                ),
            )
        }

        // The list is empty only when both costTotals and item are null. Returning null then lets
        // TeamCostUIMapper skip both the widget and its spacer.
        return if (infoItems.isEmpty()) {
            null
        } else {
            // The id is a fixed string, so every widget this mapper returns carries the same id.
            CostCommonInfoWidgetUIModel(
                id = "team_common_info_widget_id",
                items = infoItems,
            )
        }
    }
}
