/*
 * Turns a team's domain info into a titled block of tag rows, where each row is a header followed
 * by value items, comma items and sometimes a separator and link item. createTeamTags calls the
 * build methods in a fixed order and keeps only the rows that come back non-null, so the row order
 * on screen follows that call order. Every builder first collects its value items and inserts the
 * header at index 0 only once it knows the row has content; otherwise it returns null. The only
 * state is the ResourceManager, used for labels and format strings.
 */
package com.valvorix.common.common_ui.presentation.mapper.tag

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamNamedEntry
import com.valvorix.common.common_models.domain.team.TeamPerson
import com.valvorix.common.common_models.domain.team.TeamPlayersInfo
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagHeader
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagItem
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagSeparator
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import com.valvorix.common.common_utils.extension.toLowerCaseUnlessGerman
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Holds no per-team state besides resourceManager, so one instance can map any number of teams.
 */
class TagTeamInformationUIMapper(private val resourceManager: ResourceManager) {

    /**
     * A record counts as empty only when wins and losses are both zero, so a record of 0 wins and
     * 3 losses still shows.
     */
    private fun isEmptyRecord(record: TeamPlayersInfo): Boolean =
        record.wins == 0 && record.losses == 0

    /**
     * Returns null when no row has content, so the caller can drop the whole block. Calendar and
     * leaders rows apply only to CLUB teams, which means other team types can show only the squad,
     * founded and grouped rows.
     */
    fun createTeamTags(teamInfo: TeamInfo): TagInformationUIModel? {
        val tags = mutableListOf<TagUiModel>()

        // The calendar row is built from teamInfo.leaders, while the leaders row further down uses
        // teamInfo.people.
        if (teamInfo.type == TeamType.CLUB) buildCalendarTag(teamInfo.leaders)?.let {
            tags.add(it)
        }

        buildSquadTag(teamInfo)?.let { tags.add(it) }

        buildFoundedTag(teamInfo.foundedYear)?.let { tags.add(it) }

        buildGroupedTag(teamInfo.groups)?.let { tags.add(it) }

        if (teamInfo.type == TeamType.CLUB) {
            buildLeadersTag(teamInfo.people)?.let { tags.add(it) }
        }

        return if (tags.isEmpty())
            null
        else
            TagInformationUIModel(
                id = teamInfo.id,
                title = resourceManager.getString(StringResourceIds.teamInformationTitle),
                components = tags
            )
    }

    /**
     * An empty string means there is no year and gives null. Otherwise the year is shown as given,
     * so "1899" becomes the header plus one item "1899".
     */
    fun buildFoundedTag(foundedYear: String): TagUiModel? {
        val items = mutableListOf<TagItem>()
        return if (foundedYear.isEmpty()) {
            null
        } else {
            // The header text is the label plus ": ", a pattern every builder in this mapper
            // repeats.
            val headerString = resourceManager.getString(StringResourceIds.foundedLabel) + ": "
            items.apply {
                add(TagHeader(headerString))
                add(TagInformationItemUIModel(id = "", text = foundedYear))
            }
            TagUiModel(itemList = items)
        }
    }

    /**
     * Collects up to four stats: capacity, win-loss record, position and titles, with position and
     * titles shown only for CLUB teams. A zero value means that stat is skipped, and each stat
     * after the first shown one is preceded by its own ", " item. If no stat survives, the row is null, so
     * the squad link never appears on its own.
     */
    fun buildSquadTag(teamInfo: TeamInfo): TagUiModel? {
        val tagItems = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.squadLabel) + ": "
        val header = TagHeader(headerString)

        if (teamInfo.capacity != 0) {
            // The capacity format string passes through toLowerCaseUnlessGerman before the
            // capacity number is substituted into it.
            tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = resourceManager.getString(StringResourceIds.capacityFormat).toLowerCaseUnlessGerman()
                        .format(teamInfo.capacity)
                )
            )
        }

        if (!isEmptyRecord(teamInfo.record)) {
            if (tagItems.isNotEmpty()) tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = ", "
                )
            )
            // Wins and losses are joined with a dot before substitution, so 12 wins and 5 losses
            // pass "12.5" into recordFormat.
            tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = resourceManager.getString(StringResourceIds.recordFormat).toLowerCaseUnlessGerman()
                        .format("${teamInfo.record.wins}.${teamInfo.record.losses}")
                )
            )
        }

        if (teamInfo.position != 0 && teamInfo.type == TeamType.CLUB) {
            if (tagItems.isNotEmpty()) tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = ", "
                )
            )
            tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = resourceManager.getString(StringResourceIds.positionFormat).toLowerCaseUnlessGerman()
                        .format(teamInfo.position)
                )
            )
        }

        if (teamInfo.titles != 0 && teamInfo.type == TeamType.CLUB) {
            if (tagItems.isNotEmpty()) tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = ", "
                )
            )
            tagItems.add(
                TagInformationItemUIModel(
                    id = "",
                    text = resourceManager.getString(StringResourceIds.titlesFormat).toLowerCaseUnlessGerman()
                        .format(teamInfo.titles)
                )
            )
        }

        if (tagItems.isEmpty())
            return null

        // The header, the separator and the SQUAD-typed link item are added only after the
        // emptiness check, so a team with no stats yields null rather than a bare header and link.
        tagItems.add(0, header)
        tagItems.add(TagSeparator)
        tagItems.add(
            TagInformationItemUIModel(
                id = "",
                text = resourceManager.getString(StringResourceIds.squadLink),
                payload = TagInformationItemType.SQUAD
            )
        )

        return TagUiModel(itemList = tagItems)
    }

    /**
     * Turns the people list into linkable items that carry each person's id, joined by ", " items.
     * A null or empty list yields null. For example, [Ann, Bob] gives header, Ann, ", ", Bob.
     */
    private fun buildLeadersTag(list: List<TeamPerson>?): TagUiModel? {
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.leadersLabel) + ": "

        list?.let {
            it.forEachIndexed { index, teamPerson ->
                items.add(
                    TagInformationItemUIModel(
                        id = teamPerson.id,
                        text = teamPerson.name
                    )
                )
                // No comma follows the last entry, which is detected by comparing against the
                // input list's lastIndex.
                if (index != it.lastIndex) {
                    items.add(
                        TagInformationItemUIModel(
                            id = "",
                            text = ", "
                        )
                    )
                }
            }
        }

        if (items.isEmpty())
            return null

        items.add(0, TagHeader(headerString))

        return TagUiModel(itemList = items)
    }

    /**
     * Joins names the same way as the leaders row, then appends a separator and a CALENDAR-typed
     * link item after them. Unlike buildLeadersTag, this method is public.
     */
    fun buildCalendarTag(list: List<TeamNamedEntry>?): TagUiModel? {
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.calendarLabel) + ": "

        list?.let {
            it.forEachIndexed { index, leader ->
                items.add(
                    TagInformationItemUIModel(
                        id = leader.id,
                        text = leader.name
                    )
                )
                if (index != it.lastIndex) {
                    items.add(
                        TagInformationItemUIModel(
                            id = "",
                            text = ", ",
                        )
                    )
                }
            }
        }
        if (items.isEmpty())
            return null

        items.add(0, TagHeader(headerString))
        items.add(TagSeparator)
        items.add(
            TagInformationItemUIModel(
                id = "",
                text = resourceManager.getString(StringResourceIds.calendarLink),
                payload = TagInformationItemType.CALENDAR
            )
        )
        return TagUiModel(itemList = items)
    }

    /**
     * Groups entries by name, sorts the groups largest first, and shows each group as its name
     * followed by a " (n)" count item. For example, names [A, B, A] give A (2), B (1).
     */
    fun buildGroupedTag(list: List<TeamNamedEntry>?): TagUiModel? {
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.groupedLabel) + ": "
        // groupBy keeps the first-appearance order of names and sortedWith is stable, so groups of
        // equal size stay in that order.
        val groupedList = list?.groupBy { it.name }?.toList()?.sortedWith(GroupSizeComparator())

        groupedList?.let {
            it.forEachIndexed { index, pair ->
                items.add(
                    TagInformationItemUIModel(
                        id = pair.second.first().id,
                        text = pair.first
                    )
                )
                items.add(
                    TagInformationItemUIModel(
                        id = "",
                        text = " (${pair.second.size})",
                    )
                )
                if (index != it.lastIndex) {
                    items.add(
                        TagInformationItemUIModel(
                            id = "",
                            text = ", "
                        )
                    )
                }
            }
        }

        return if (items.isNotEmpty()) {
            items.add(0, TagHeader(headerString))
            TagUiModel(
                itemList = items
            )
        } else {
            null
        }
    }

    /** The match page's team information rows: one value each, none when the value is empty. */
    fun createCityTag(city: String): TagUiModel? = createValueTag(city)

    fun createCountryTag(teamInfo: TeamInfo): TagUiModel? = createValueTag(teamInfo.country)

    fun createStadiumTag(stadium: String): TagUiModel? = createValueTag(stadium)

    fun createLeagueTag(league: String): TagUiModel? = createValueTag(league)

    private fun createValueTag(text: String): TagUiModel? =
        if (text.isEmpty()) null else TagUiModel(itemList = listOf(TagInformationItemUIModel(id = "", text = text)))

    // Orders groups by their size, largest first.
    private class GroupSizeComparator : Comparator<Pair<String, List<TeamNamedEntry>>> {
        override fun compare(
            o1: Pair<String, List<TeamNamedEntry>>,
            o2: Pair<String, List<TeamNamedEntry>>,
        ): Int {
            // Passing o2 before o1 into compareValues gives the descending order. For example,
            // with o1 of size 1 and o2 of size 3 the result is positive, which places the size-3
            // group first.
            return compareValues(o2.second.size, o1.second.size)
        }
    }

}
