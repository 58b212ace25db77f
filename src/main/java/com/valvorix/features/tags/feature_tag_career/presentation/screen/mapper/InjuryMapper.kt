/*
 * Turns a player's injury records into at most one table model for the career screen. Each record
 * becomes one row, and a non-empty set of rows is wrapped with three localized column headers.
 * Dates arrive as timestamps and are rewritten into a "start - end" display range. An injury with
 * no end date shows a localized placeholder in place of the end. All text comes from the injected
 * resource manager, and date conversion comes from the injected date utility.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper

import com.valvorix.common.common_models.domain.extensions.toDisplayString
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuriesUIModel
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuryUIModel
import com.valvorix.common.common_ui.presentation.ui_model.career.TableColumnItemUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class InjuryMapper(
    private val dateFormat: DateUtils,
    private val resourceManager: ResourceManager,
) {
    /**
     * Maps every record to a row first, then decides on the wrapper. The rows keep the input
     * order, and no sorting happens here.
     */
    fun mapInjuries(injuries: List<PlayerInjuryData>): List<PlayerInjuriesUIModel> =
        injuries.map(::mapInjury)
            .run {
                // Empty input gives an empty list rather than a table that has headers but no
                // rows.
                if (isEmpty()) {
                    emptyList()
                } else {
                    // All rows go into a single table model, so callers get a list of size zero or
                    // one.
                    listOf(
                        PlayerInjuriesUIModel(
                            injuries = this.toList(),
                            tableColumnItems = createTableHeaders(),
                        )
                    )
                }
            }

    /**
     * The row's teamName slot carries the injury type. The missed games and missed days go through
     * toDisplayString. Example: start "2021-03-04T00:00:00Z" with a null end gives "4 Mar 2021 - "
     * followed by the missing-end string, under the "d MMM yyyy" output pattern.
     */
    private fun mapInjury(injury: PlayerInjuryData) =
        PlayerInjuryUIModel(
            icon = injury.teamLogo,
            teamName = injury.type,
            matches = injury.gamesMissed.toDisplayString(),
            time = injury.daysMissed.toDisplayString(),
            date = "${injury.startDate.convertDate()} - ${injury.endDate?.convertDate() ?: resourceManager.getString(StringResourceIds.missingEndValue)}",
        )

    /**
     * Three header cells, each a localized title with a longer description. The headers are
     * rebuilt on every mapInjuries call that has rows.
     */
    private fun createTableHeaders(): List<TableColumnItemUIModel> =
        listOf(
            TableColumnItemUIModel(
                title = resourceManager.getString(StringResourceIds.injuryFirstColumnTitle),
                description = resourceManager.getString(StringResourceIds.injuryFirstColumnDescription),
            ),
            TableColumnItemUIModel(
                title = resourceManager.getString(StringResourceIds.injurySecondColumnTitle),
                description = resourceManager.getString(StringResourceIds.injurySecondColumnDescription),
            ),
            TableColumnItemUIModel(
                title = resourceManager.getString(StringResourceIds.injuryThirdColumnTitle),
                description = resourceManager.getString(StringResourceIds.injuryThirdColumnDescription),
            ),
        )

    /**
     * The input pattern expects a full date-time with a zone offset such as Z or +02. What happens
     * to input that does not match is left to DateUtils.
     */
    private fun String.convertDate() =
        dateFormat.convertDateFormat(this, "yyyy-MM-dd'T'HH:mm:ssX", "d MMM yyyy")
}
