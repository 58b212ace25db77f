/*
 * Turns tag fragments from the network layer into TagModel objects and builds tag id inputs for
 * queries. toTag is the central path: it derives a category from sport, tag type and player id,
 * uses that category and the tournament format to decide whether the transfers tab is kept, and
 * then maps tabs, custom tabs and the object id. toTags and toTagsFromList only unwrap two
 * container shapes and feed each short fragment into toTag. The common mapper is the only
 * dependency and is used here only for the tournament format.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagItem
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.core.core_network.fragment.TypenameFragment
import com.valvorix.core.core_network.fragment.NewsContentFragment
import com.valvorix.core.core_network.fragment.TagContainerFragment
import com.valvorix.core.core_network.fragment.TagShortFragment
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput
import com.valvorix.core.core_network.type.TagIdType
import com.valvorix.core.core_network.type.TagTab
import com.valvorix.core.core_network.type.TagType

class TagMapper(private val commonMapper: NetworkMapper) {
    /**
     * Wraps one id as a single-element input of type TAG; a null id gives a null input, not an
     * input with an empty list.
     */
    fun toNullableTagInput(tagId: String?): TagIDsInput? = tagId?.let { TagIDsInput(ids = listOf(it), idType = TagIdType.TAG) }

    /**
     * Same single-id input as above, for callers that always have an id.
     */
    fun toTagInput(tagId: String): TagIDsInput = TagIDsInput(ids = listOf(tagId), idType = TagIdType.TAG)

    /**
     * Branch order matters: each football case is tested before the general case of the same type.
     * For example, TEAM with FOOTBALL gives FOOTBALL_TEAM, while TEAM with a null or other sport
     * falls through to NON_FOOTBALL_TEAM. Any type other than team, person or tournament gives
     * CUSTOM.
     */
    fun tagCategory(
        sportId: SportID?,
        tagType: TagType,
        id: String?,
    ): TagCategory =
        when {
            tagType ==
                TagType.TEAM &&
                sportId == SportID.FOOTBALL ->
                TagCategory.FOOTBALL_TEAM
            tagType == TagType.TEAM -> TagCategory.NON_FOOTBALL_TEAM
            // A football person also needs a non-empty id: PERSON with FOOTBALL and an id of null
            // or "" becomes NON_FOOTBALL_PERSON.
            tagType ==
                TagType.PERSON &&
                sportId == SportID.FOOTBALL &&
                !id.isNullOrEmpty() ->
                TagCategory.FOOTBALL_PERSON
            tagType == TagType.PERSON -> TagCategory.NON_FOOTBALL_PERSON
            tagType ==
                TagType.TOURNAMENT &&
                sportId == SportID.FOOTBALL ->
                TagCategory.FOOTBALL_TOURNAMENT
            tagType == TagType.TOURNAMENT -> TagCategory.NON_FOOTBALL_TOURNAMENT
            else -> TagCategory.CUSTOM
        }

    /**
     * A null list gives an empty list, and every element is mapped, so none is dropped.
     */
    fun toTags(tags: List<TagContainerFragment.Tag>?): List<TagModel> =
        tags
            ?.map { newsTag ->
                toTag(
                    tagShortFragment = newsTag.tagShortFragment,
                )
            }.orEmpty()

    /**
     * Same as toTags for the other container type, reading its tagShort field instead.
     */
    fun toTagsFromList(tags: List<TypenameFragment.Typename>?): List<TagModel> =
        tags
            ?.map { tag ->
                toTag(
                    tagShortFragment = tag.tagShort,
                )
            }.orEmpty()

    /**
     * The category is computed first because both the transfers decision and the model depend on
     * it. The id passed for the category is the player id, so only a player stat object can yield
     * a football person.
     */
    fun toTag(tagShortFragment: TagShortFragment): TagModel {
        val category =
            tagCategory(
                sportId = tagShortFragment.sport?.id,
                tagType = tagShortFragment.type,
                id = tagShortFragment.statObject?.onStatPlayer?.id,
            )
        // Only football tournaments that are not domestic leagues hide the transfers tab
        val isLeagueCupOrNationalCup =
            if (category == TagCategory.FOOTBALL_TOURNAMENT) {
                // A null competition format is still passed to the common mapper, and any result
                // other than DOMESTIC_LEAGUE sets the flag.
                commonMapper.toTournamentCompetitionFormat(
                    format = tagShortFragment.statObject?.onStatTournament?.competitionFormat,
                ) != TournamentCompetitionFormat.DOMESTIC_LEAGUE
            } else {
                // Non-football tags and tags that are not tournaments always keep the transfers
                // tab.
                false
            }
        // The logo url and the custom tab redirect are cast with as?, so a null or non-String
        // value becomes an empty string. A missing default title also becomes an empty name.
        return TagModel(
            id = tagShortFragment.id,
            hru = tagShortFragment.hru,
            logo = tagShortFragment.logo?.url as? String ?: "",
            name =
                tagShortFragment.title
                    .defaultValue ?: "",
            tagCategory = category,
            tagObjectId = extractTagName(tagShortFragment = tagShortFragment),
            tabs =
                toTabTypes(
                    tabs = tagShortFragment.tabs,
                    isLeagueCupOrNationalCup = isLeagueCupOrNationalCup,
                ),
            customTabs = tagShortFragment.customTabs?.map { it.customTabFragment.let { tab -> TagItem(id = tab.id, title = tab.name, url = tab.redirect as? String ?: "", tabHru = tab.hru) } }.orEmpty(),
        )
    }

    // Falls back to the tag id only when there is no stat object or its team id is missing
    private fun extractTagName(tagShortFragment: TagShortFragment): String =
        tagShortFragment.statObject?.let { statObject ->
            statObject.onStatPlayer?.id ?: run {
                // Precedence is player id, then team id, then tournament id. A stat object of none
                // of these kinds gives an empty string rather than the tag id.
                val statTeam = statObject.onStatTeam
                if (statTeam != null) {
                    statTeam.id
                } else {
                    statObject.onStatTournament?.id ?: ""
                }
            }
        } ?: tagShortFragment.id

    /**
     * Null tabs give an empty list; unmapped tabs are dropped and server order is kept.
     */
    private fun toTabTypes(
        tabs: List<TagTab>?,
        isLeagueCupOrNationalCup: Boolean,
    ): List<TagTabType> = tabs?.mapNotNull { tab -> toTabType(tab, isLeagueCupOrNationalCup) }.orEmpty()

    /**
     * Returns null for tabs without a counterpart, and toTabTypes drops those.
     */
    private fun toTabType(
        tab: TagTab,
        isLeagueCupOrNationalCup: Boolean,
    ): TagTabType? =
        when (tab) {
            TagTab.NEWS -> TagTabType.NEWS
            TagTab.BLOG -> TagTabType.BLOGS
            TagTab.BLOGPOST -> TagTabType.POSTS
            TagTab.TEAM -> TagTabType.TEAMS
            TagTab.TABLE -> TagTabType.TABLE
            TagTab.CALENDAR -> TagTabType.FIXTURES
            // TRANSFER is the only tab whose mapping depends on the tournament flag; for example,
            // a football cup tag with tabs [NEWS, TRANSFER] yields only [NEWS].
            TagTab.TRANSFER -> if (isLeagueCupOrNationalCup) null else TagTabType.TRANSFERS
            TagTab.STAT -> TagTabType.STATS
            TagTab.CAREER -> TagTabType.CAREER
            TagTab.COST -> TagTabType.COST
            else -> null
        }
}
