/*
 * Builds the tag rows shown for a player's profile. map calls one builder per row in a fixed order
 * and keeps the non-null results. Each row starts with a TagHeader, and the transfer, goals,
 * assists and trophy rows end with a TagSeparator and a career link. Non-player data yields null.
 */
package com.valvorix.common.common_ui.presentation.mapper.tag

import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTournamentModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTransferModel
import com.valvorix.common.common_models.domain.player.PlayerTeammate
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagHeader
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagSeparator
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PlayerTagMapper(
    private val resourceManager: ResourceManager,
    private val transfersWidgetUIMapper: TransfersWidgetUIMapper,
) {

    /**
     * Needs a non-empty list, because first() throws otherwise; buildTransfersTag checks this
     * before calling. Gives, for example, 'Team (A, C)', or 'Team ' with a trailing space when no
     * detail exists.
     */
    private fun buildLastTransferItem(transfers: List<PlayerInformationTransferModel>): TagInformationItemUIModel {
        val lastTransfer = transfers.first()
        val details = formatTransferDetails(lastTransfer)
        return TagInformationItemUIModel(
            id = lastTransfer.teamId,
            text = "${lastTransfer.teamName} $details",
        )
    }

    private fun formatTransferDetails(transfer: PlayerInformationTransferModel): String {
        // Empty parts are dropped, so label 'A', fee '' and date 'C' give '(A, C)'. When all three
        // are empty the result is ''.
        val details = listOf(
            transfersWidgetUIMapper.transferTypeLabel(transfer.type),
            transfersWidgetUIMapper.formatFee(transfer.price, transfer.transferCurrency),
            transfersWidgetUIMapper.formatDate(transfer.transferStartDate),
        ).filter { it.isNotEmpty() }

        return if (details.isNotEmpty()) "(${details.joinToString(", ")})" else ""
    }

    private fun buildItems(
        transfers: List<PlayerInformationTransferModel>,
        lastTransferItem: TagInformationItemUIModel,
    ): List<TagInformationItemUIModel> {
        // Zero or one transfer yields no items, so buildTransfersTag returns null and a single
        // transfer shows no row.
        return when {
            transfers.size in 2..3 -> buildShortChain(transfers, lastTransferItem)
            transfers.size > 3 -> buildLongChain(transfers, lastTransferItem)
            else -> emptyList()
        }
    }

    /**
     * Shows the first entry with details, then the second, then ' ... ' for the entries in
     * between, then the last entry labelled with transferChainStartLabel. With five transfers this
     * gives entries 0, 1, ' ... ', 4.
     */
    private fun buildLongChain(
        transfers: List<PlayerInformationTransferModel>,
        lastTransferItem: TagInformationItemUIModel,
    ): List<TagInformationItemUIModel> {
        val transfer1 = transfers.last()
        val transfer2 = transfers[1]
        return listOf(
            lastTransferItem,
            TagInformationItemUIModel(text = " <- "),
            TagInformationItemUIModel(id = transfer2.teamId, text = transfer2.teamName),
            TagInformationItemUIModel(text = " ... "),
            TagInformationItemUIModel(
                id = transfer1.teamId,
                text = transfer1.teamName + " (${resourceManager.getString(StringResourceIds.transferChainStartLabel)})",
            ),
        )
    }

    private fun buildShortChain(
        transfers: List<PlayerInformationTransferModel>,
        lastTransferItem: TagInformationItemUIModel,
    ): List<TagInformationItemUIModel> {
        // The detailed first transfer always leads the chain.
        val list = mutableListOf<TagInformationItemUIModel>().apply {
            add(lastTransferItem)
        }
        // index runs over the list without its first element, so it stays below
        // transfers.lastIndex and each remaining team gets ' <- ' before it. Three transfers give
        // first, ' <- ', second, ' <- ', third.
        transfers.drop(1).forEachIndexed { index, transfer ->
            if (index != transfers.lastIndex) {
                list.add(TagInformationItemUIModel(text = " <- "))
            }
            list.add(TagInformationItemUIModel(id = transfer.teamId, text = transfer.teamName))
        }
        return list
    }

    /**
     * This is the only item built here that sets a payload.
     */
    private fun buildCareerLink(): TagInformationItemUIModel {
        return TagInformationItemUIModel(
            text = resourceManager.getString(StringResourceIds.careerLinkLabel),
            payload = TagInformationItemType.CAREER,
        )
    }

    private fun buildTransfersTag(transfers: List<PlayerInformationTransferModel>?): TagUiModel? {
        // buildList is inline, so a return null inside it exits buildTransfersTag directly.
        return buildList {
            val transfersTagHeader = TagHeader(
                text = resourceManager.getString(StringResourceIds.transfersHeader) + ": ",
            )
            if (!transfers.isNullOrEmpty()) {
                addAll(
                    buildItems(
                        transfers = transfers,
                        lastTransferItem = buildLastTransferItem(transfers),
                    ),
                )
                if (isEmpty()) return null
                // The header goes in only after the emptiness check, so that check sees the items
                // alone.
                add(index = 0, element = transfersTagHeader)
                add(TagSeparator)
                add(buildCareerLink())
            } else {
                return null
            }
        }.let(::TagUiModel)
    }

    private fun buildGoalsTag(numberOfGoals: Int): TagUiModel? {
        // One item is always added, so isEmpty never triggers and the row always appears, showing
        // '0' when there are no goals.
        return buildList {
            val goalsTagHeader = TagHeader(
                text = resourceManager.getString(StringResourceIds.goalsHeader) + ": ",
            )
            add(TagInformationItemUIModel(text = numberOfGoals.toString()))
            if (isEmpty()) return null
            add(index = 0, element = goalsTagHeader)
            add(TagSeparator)
            add(buildCareerLink())
        }.let(::TagUiModel)
    }

    /**
     * Same layout as the goals row, with the passed count shown as text.
     */
    private fun buildAssistsCountTag(numberOfMatches: Int): TagUiModel? {
        return buildList {
            val assistsCountTagHeader = TagHeader(
                text = resourceManager.getString(StringResourceIds.assistsCountHeader) + ": ",
            )
            add(TagInformationItemUIModel(text = numberOfMatches.toString()))
            if (isEmpty()) return null
            add(index = 0, element = assistsCountTagHeader)
            add(TagSeparator)
            add(buildCareerLink())
        }.let(::TagUiModel)
    }

    private fun buildNameTag(city: String, country: String): TagUiModel? {
        val headerNameTag = TagHeader(
            text = resourceManager.getString(StringResourceIds.nameTagHeader) + ": ",
        )
        // city is added even when empty, so the row is always returned. country and its ', ' are
        // added only when country is non-empty, giving for example 'X', ', ', 'Y'.
        val countryItems = buildList {
            add(TagInformationItemUIModel(text = city))
            if (country.isNotEmpty()) {
                add(TagInformationItemUIModel(text = ", "))
                add(TagInformationItemUIModel(text = country))
            }
        }

        return countryItems.takeIf { it.isNotEmpty() }
            ?.let { listOf(headerNameTag) + it }
            ?.let(::TagUiModel)
    }

    private fun buildTeammatesTag(teammates: List<PlayerTeammate>?): TagUiModel? {
        return buildList {
            val teammatesTagHeader = TagHeader(
                text = resourceManager.getString(StringResourceIds.teammatesHeader) + ": ",
            )
            // Every name but the last gets a trailing ', '. This row has no separator or career
            // link and is null when teammates is null or empty.
            teammates?.forEachIndexed { index, teammate ->
                val nameToAdd = if (index != teammates.lastIndex) teammate.name + ", " else teammate.name
                add(
                    element = TagInformationItemUIModel(
                        id = teammate.id,
                        text = nameToAdd,
                    ),
                )
            }
            if (isEmpty()) return null
            add(index = 0, element = teammatesTagHeader)
        }.let(::TagUiModel)
    }

    private fun buildGroupedTag(trophies: List<PlayerInformationTournamentModel>?): TagUiModel? {
        return buildList {
            val trophiesTagHeader = TagHeader(
                text = resourceManager.getString(StringResourceIds.trophiesHeader) + ": ",
            )
            // Trophies sharing a name form one group; groupBy keeps first-seen order, then larger
            // groups go first. Names X, Y, X give 'X', ' (2), ', 'Y', ' (1)'.
            val groupedEntries = trophies
                ?.groupBy { it.name }
                ?.entries
                ?.sortedWith(PlayerEntryComparator())
            groupedEntries?.forEachIndexed { index, entry ->
                val key = entry.key
                // Groups from groupBy always hold at least one trophy, so first() has a value, and
                // its id is what the item links to.
                val idKey = entry.value.first().id
                add(TagInformationItemUIModel(id = idKey, text = key))
                // Only the last group omits the trailing comma.
                val suffix = if (index != groupedEntries.lastIndex) " (${entry.value.size}), " else " (${entry.value.size})"
                add(TagInformationItemUIModel(text = suffix))
            }
            if (isEmpty()) return null
            add(index = 0, element = trophiesTagHeader)
            add(TagSeparator)
            add(buildCareerLink())
        }.let(::TagUiModel)
    }

    fun map(playerInfo: PlayerInformationDataModel?): TagInformationUIModel? {
        // A null input or a non-player type gives null before any builder runs.
        return playerInfo?.let { data ->
            if (data.type == FootballPersonType.PLAYER) {
                // Call order sets component order. The name, goals and assists builders always
                // return a tag, so for a player the list is never empty and takeIf keeps it.
                buildList {
                    buildNameTag(
                        city = data.city,
                        country = data.country,
                    )?.also(::add)
                    buildTransfersTag(data.transfers)?.also(::add)
                    buildGoalsTag(data.numberOfGoals)?.also(::add)
                    buildAssistsCountTag(data.numberOfMatches)?.also(::add)
                    buildGroupedTag(data.trophies)?.also(::add)
                    buildTeammatesTag(data.recommendations)?.also(::add)
                }.takeIf { it.isNotEmpty() }?.let { components ->
                    TagInformationUIModel(
                        id = data.id,
                        title = resourceManager.getString(StringResourceIds.playerInformationTitle),
                        components = components,
                    )
                }
            } else {
                null
            }
        }
    }

    // Orders trophy groups by their size, most won first.
    private class PlayerEntryComparator : Comparator<Map.Entry<String, List<PlayerInformationTournamentModel>>> {
        /**
         * The arguments are swapped to sort by descending size. Ties return 0, and because
         * sortedWith is stable, tied groups keep groupBy's order.
         */
        override fun compare(
            o1: Map.Entry<String, List<PlayerInformationTournamentModel>>,
            o2: Map.Entry<String, List<PlayerInformationTournamentModel>>,
        ): Int = compareValues(o2.value.size, o1.value.size)
    }
}
