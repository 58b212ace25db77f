/*
 * Builds the tournament header's chip list and season progress from one TournamentHeaderData. map
 * puts the fixed table and calendar chips first, then one chip for each linked tag with a
 * non-empty name, in the data's order. mapProgress places the current time between the season's
 * parsed start and end as a fraction.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagItem
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.model.TagsTournamentProgressModel

/**
 * The tournament header's chips (its table, its calendar, then its linked tags such as the champion) and the
 * season's progress bar.
 */
class TournamentTagsMapper(
    private val resourceManager: ResourceManager,
    private val dateUtils: DateUtils,
) {
    /**
     * The two fixed chips carry the ids open_table and open_calendar instead of a tag id, and they
     * appear even when data.tags is empty, so the list always has at least two items.
     */
    fun map(data: TournamentHeaderData): List<TagItem> = listOf(
        TagItem(
            text = resourceManager.getString(StringResourceIds.table),
            payload = TagHeaderPayload(id = "open_table", type = TagCategory.FOOTBALL_TOURNAMENT),
        ),
        TagItem(
            text = resourceManager.getString(StringResourceIds.calendar),
            payload = TagHeaderPayload(id = "open_calendar", type = TagCategory.FOOTBALL_TOURNAMENT),
        ),
    ) + data.tags.filter { it.name.isNotEmpty() }.map { tag ->
        TagItem(
            text = tag.name,
            payload = TagHeaderPayload(id = tag.id, type = tag.tagCategory, title = tag.name, subtitle = tag.logo),
        )
    }

    /** Null when the season's dates are missing or unreadable, which hides the progress bar. */
    fun mapProgress(data: TournamentHeaderData, nowMs: Long = System.currentTimeMillis()): TagsTournamentProgressModel? {
        // If either date fails to parse, the result is null and no partial progress is built.
        val start = dateUtils.parseTimestampMs(data.seasonStartDate, SEASON_DATE_FORMAT) ?: return null
        val end = dateUtils.parseTimestampMs(data.seasonEndDate, SEASON_DATE_FORMAT) ?: return null
        // Also rejects a zero-length or reversed season, so the divisor below is always positive.
        if (end <= start) return null
        // Example: start 1000, end 3000 and now 1500 give 500 / 2000 = 0.25. A time before the
        // start gives a negative ratio, which is clamped to 0, and a time after the end is clamped
        // to 1.
        val progress = ((nowMs - start).toFloat() / (end - start)).coerceIn(0f, 1f)
        return TagsTournamentProgressModel(progress = progress, startDate = data.seasonStartDate, endDate = data.seasonEndDate)
    }

    private companion object {
        const val SEASON_DATE_FORMAT = "yyyy-MM-dd"
    }
}
