/*
 * Builds the tournament information block as an ordered list of tag rows taken from
 * TournamentInformation. createTournamentTags is the only public entry point: it calls five
 * private builders in a fixed order (counted, stage, simple, period, participants), keeps the
 * non-null rows, and returns null if the input is null or no rows remain. Each builder gathers its
 * value items, puts comma text between them, and prepends a header of label plus ": " only when
 * there is content. The only shared state is the ResourceManager, used for labels, format strings
 * and the block title.
 */
package com.valvorix.common.common_ui.presentation.mapper.tag

import com.valvorix.common.common_models.domain.tournaments.TournamentCountedEntry
import com.valvorix.common.common_models.domain.tournaments.TournamentInformation
import com.valvorix.common.common_models.domain.tournaments.TournamentParticipant
import com.valvorix.common.common_models.domain.tournaments.TournamentPeriod
import com.valvorix.common.common_models.domain.tournaments.TournamentStageInfo
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagHeader
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagItem
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TournamentTagMapper(
    private val resourceManager: ResourceManager,
) {

    /**
     * Each participant becomes an item carrying its id, name and logo image, separated by ", "
     * items. A null or empty list gives null.
     */
    private fun buildParticipantsTag(participants: List<TournamentParticipant>?): TagUiModel? {
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.participantsLabel) + ": "
        participants?.let {
            it.forEachIndexed { index, tournamentParticipant ->
                items.add(
                    TagInformationItemUIModel(
                        id = tournamentParticipant.id,
                        text = tournamentParticipant.name,
                        logo = tournamentParticipant.logo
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

    /**
     * Keeps only entries whose count converts to an int above zero, so a zero or missing count
     * drops the whole entry, not just its number. Each count item carries its own trailing ", "
     * except for the last kept entry. For example, counts 3, 0, 5 give name1, " (3), ", name3, "
     * (5)".
     */
    private fun buildCountedTag(list: List<TournamentCountedEntry>?): TagUiModel? {
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.countedLabel) + ": "

        list?.let {
            // Filtering happens before iteration, so lastIndex refers to the kept entries and the
            // final one never gets a trailing comma.
            val filteredList = it.filter { entry -> entry.count != null && (entry.count?.toInt() ?: 0) > 0 }
            filteredList.forEachIndexed { index, countedEntry ->
                items.add(
                    TagInformationItemUIModel(
                        id = countedEntry.id,
                        text = countedEntry.name,
                        logo = countedEntry.logo
                    )
                )
                val count = countedEntry.count?.toInt()
                if (count != null && count > 0) {
                    items.add(
                        TagInformationItemUIModel(
                            id = "",
                            text = if (index != filteredList.lastIndex) " ($count), " else " ($count)"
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

    /**
     * Works like the counted row but ignores counts and shows every entry's name with its id and
     * no image. It returns early on a null or empty list, so no label is fetched in that case.
     */
    private fun buildSimpleTag(list: List<TournamentCountedEntry>?): TagUiModel? {
        return if (list.isNullOrEmpty())
            null
        else {
            val items = mutableListOf<TagItem>()
            val headerString = resourceManager.getString(StringResourceIds.simpleLabel) + ": "

            list.forEachIndexed { index, countedEntry ->
                items.add(
                    TagInformationItemUIModel(
                        id = countedEntry.id,
                        text = countedEntry.name
                    )
                )
                if (index != list.lastIndex) {
                    items.add(
                        TagInformationItemUIModel(
                            id = "",
                            text = ", "
                        )
                    )
                }
            }

            items.add(0, TagHeader(headerString))
            TagUiModel(itemList = items)
        }
    }

    /**
     * Returns null only when both periods are missing. The header label depends on which periods
     * exist: only the second, only the first, or both.
     */
    private fun buildPeriodTag(
        firstPeriod: TournamentPeriod?,
        secondPeriod: TournamentPeriod?,
    ): TagUiModel? {
        if (firstPeriod == null && secondPeriod == null) return null
        val items = mutableListOf<TagItem>()

        val headerString = when {
            firstPeriod == null -> resourceManager.getString(StringResourceIds.secondPeriodLabel) + ": "
            secondPeriod == null -> resourceManager.getString(StringResourceIds.firstPeriodLabel) + ": "
            else -> resourceManager.getString(StringResourceIds.periodsLabel) + ": "
        }

        // The second period is added before the first, so with both present the row reads header,
        // second, first, and each item carries its own side icon.
        if (secondPeriod != null)
            items.add(
                TagInformationItemUIModel(
                    id = secondPeriod.id,
                    text = secondPeriod.name,
                    iconRes = DrawableIds.secondPeriodIcon
                )
            )

        if (firstPeriod != null)
            items.add(
                TagInformationItemUIModel(
                    id = firstPeriod.id,
                    text = firstPeriod.name,
                    iconRes = DrawableIds.firstPeriodIcon
                )
            )

        return if (items.isEmpty()) {
            null
        } else {
            items.add(0, TagHeader(headerString))
            TagUiModel(
                itemList = items
            )
        }
    }

    /**
     * Shows the stage name, then the stage number passed as a string into stageNumberFormat and
     * wrapped in parentheses. A null stage gives null.
     */
    private fun buildInfoTag(stageInfo: TournamentStageInfo?): TagUiModel? {
        if (stageInfo == null) return null
        val items = mutableListOf<TagItem>()
        val headerString = resourceManager.getString(StringResourceIds.stageLabel) + ": "

        items.add(
            TagInformationItemUIModel(
                id = stageInfo.id,
                text = stageInfo.name,
            )
        )
        items.add(
            TagInformationItemUIModel(
                id = "",
                text = "(${
                    resourceManager.getString(
                        StringResourceIds.stageNumberFormat,
                        stageInfo.number.toString()
                    )
                })",
            )
        )

        items.add(0, TagHeader(headerString))
        return TagUiModel(itemList = items)
    }

    /**
     * Rows are added in call order, which is also the order they are displayed, and the block id
     * comes from info.id.
     */
    fun createTournamentTags(info: TournamentInformation?): TagInformationUIModel? {
        if (info == null) return null

        val tagList = mutableListOf<TagUiModel>()

        buildCountedTag(info.counted)?.let {
            tagList.add(it)
        }

        buildInfoTag(info.stage)?.let {
            tagList.add(it)
        }

        buildSimpleTag(info.simple)?.let {
            tagList.add(it)
        }

        buildPeriodTag(info.firstPeriod, info.secondPeriod)?.let {
            tagList.add(it)
        }

        buildParticipantsTag(info.participants)?.let {
            tagList.add(it)
        }

        return if (tagList.isNotEmpty())
            TagInformationUIModel(
                id = info.id,
                title = resourceManager.getString(StringResourceIds.tournamentInformationTitle),
                components = tagList
            )
        else
            null
    }
}
