/*
 * Builds the items for a ranking widget from a FifaRankingTable: a widget title, a column header,
 * one row per ranked team in the given order, then a footer legend. A divider goes in wherever
 * consecutive ranks jump by more than one. For example, ranks 1 to 5 followed by 40 to 42 get one
 * divider between 5 and 40. Rows for teamId or secondTeamId are highlighted, and all labels come
 * from ResourceManager.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.table.FifaRankingItemModel
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableDividerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableFooterLegendUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaWidgetHeaderUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TableItemsMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * A null table or an empty item list gives an empty list, with no header or footer. Each rank
     * is compared only with the one just before it, so an equal or lower rank adds no divider.
     */
    fun buildTableItems(
        table: FifaRankingTable?,
        teamId: String?,
        secondTeamId: String?
    ): List<Any> {
        if (table == null || table.items.isEmpty()) return emptyList()
        val content = ArrayList<Any>()
        content.add(createWidgetHeaderItem())
        content.add(createHeaderItem())

        // previousRank is null for the first item, so no divider can come before the first row.
        var previousRank: Int? = null
        for (item in table.items) {
            // A gap in the ranks is marked with a divider row
            if (previousRank != null && item.rank > previousRank + 1) {
                content.add(createDividerItem())
            }
            content.add(createRowItem(item, teamId, secondTeamId))
            previousRank = item.rank
        }

        content.add(createFooterItem())
        return content
    }

    private fun createWidgetHeaderItem(): FifaWidgetHeaderUIModel {
        return FifaWidgetHeaderUIModel(
            id = "fifa_table_widget_header_item_id",
            title = resourceManager.getString(StringResourceIds.fifaRankingWidgetTitle)
        )
    }

    private fun createHeaderItem(): FifaTableHeaderUIModel {
        return FifaTableHeaderUIModel(
            id = "fifa_table_header_item_id",
            items = listOf(
                resourceManager.getString(StringResourceIds.fifaRankingTableHeader)
            )
        )
    }

    /**
     * Every divider shares this fixed id and uses the same MIDDLE border type as the rows.
     */
    private fun createDividerItem(): FifaTableDividerUIModel {
        return FifaTableDividerUIModel(id = "fifa_table_divider_item_id", borderDrawItemType = BorderDrawItemType.MIDDLE)
    }

    /**
     * Rank and score are turned into strings with toString. The row id is built from team.tag, so
     * two items with the same tag get the same id. A row is highlighted when the team's id equals
     * either teamId or secondTeamId.
     */
    private fun createRowItem(
        item: FifaRankingItemModel,
        teamId: String?,
        secondTeamId: String?
    ): FifaTableItemUIModel {
        val team = item.team
        return FifaTableItemUIModel(
            id = "fifa_table_item_id " + team.tag,
            rank = item.rank.toString(),
            teamId = team.id,
            teamName = team.fullName,
            score = item.score.toString(),
            teamLogoUrl = team.logo,
            highlighted = team.id == teamId || team.id == secondTeamId,
            borderDrawItemType = BorderDrawItemType.MIDDLE
        )
    }

    /**
     * The footer always holds exactly one legend, pairing the short label with its description.
     */
    private fun createFooterItem(): FifaTableFooterUIModel {
        return FifaTableFooterUIModel(
            id = "fifa_table_footer_item_id",
            legends = listOf(
                FifaTableFooterLegendUIModel(
                    abbreviation = resourceManager.getString(StringResourceIds.fifaRankingLegendLabel),
                    text = resourceManager.getString(StringResourceIds.fifaRankingLegendDescription)
                )
            )
        )
    }
}
