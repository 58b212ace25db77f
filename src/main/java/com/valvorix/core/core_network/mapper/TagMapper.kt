package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.extensions.ModelExtensions
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagItem
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.core.core_network.fragment.CustomTabFragment
import com.valvorix.core.core_network.fragment.ImageFragment
import com.valvorix.core.core_network.fragment.NewsContentFragment
import com.valvorix.core.core_network.fragment.TagShortFragment
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput
import com.valvorix.core.core_network.type.TagIdType
import com.valvorix.core.core_network.type.TagSeoPageType
import com.valvorix.core.core_network.type.TagType

class TagMapper(private val commonMapper: NetworkMapper) {
    /**
     * A null id yields no input at all rather than an input with an empty id list.
     */
    fun toNullableTagInput(tagId: String?): TagIDsInput? = tagId?.let { TagIDsInput(ids = listOf(it), idType = TagIdType.TAG) }

    fun toTagInput(tagId: String): TagIDsInput = TagIDsInput(ids = listOf(tagId), idType = TagIdType.TAG)

    fun tagCategory(
        sportId: SportID?,
        tagType: TagType,
        id: String?,
    ): TagCategory =
        when {
            // Order matters: each football check must come before the generic branch for the same
            // type, or football tags fall into the non-football category. A null sport counts as
            // non-football. Other tag types become CUSTOM.
            tagType ==
                TagType.TEAM &&
                sportId == SportID.FOOTBALL ->
                TagCategory.FOOTBALL_TEAM
            tagType == TagType.TEAM -> TagCategory.NON_FOOTBALL_TEAM
            // A football person also needs a non-empty player id; a football person tag without
            // one becomes NON_FOOTBALL_PERSON.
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
     * Null input gives an empty list; order is kept and each tag goes through toTag.
     */
    fun toTags(tags: List<NewsContentFragment.Tag>?): List<TagModel> =
        tags
            ?.map { newsTag ->
                toTag(
                    tagShortFragment = newsTag.tagShortFragment,
                )
            }.orEmpty()

    fun toTagsFromList(tags: List<ImageFragment.Tag>?): List<TagModel> =
        tags
            ?.map { tag ->
                toTag(
                    tagShortFragment = tag.tagShortFragment,
                )
            }.orEmpty()

    fun toTag(tagShortFragment: TagShortFragment): TagModel {
        val category =
            tagCategory(
                sportId = tagShortFragment.sport?.id,
                tagType = tagShortFragment.type,
                id = tagShortFragment.onStatObject?.onStatPlayer?.id,
            )
        // Only football tournaments that are not domestic leagues hide the transfers tab
        val isLeagueCupOrNationalCup =
            if (category == TagCategory.FOOTBALL_TOURNAMENT) {
                // Every format other than DOMESTIC_LEAGUE counts as a cup here, so its transfers
                // tab is dropped; all other categories keep it.
                commonMapper.toTournamentCompetitionFormat(
                    tournamentCompetitionFormat = tagShortFragment.onStatObject?.onStatTournament?.tournamentCompetitionFormat,
                ) != TournamentCompetitionFormat.DOMESTIC_LEAGUE
            } else {
                false
            }
        // A logo url that is not a String, and a missing logo or name, become empty strings.
        return TagModel(
            id = tagShortFragment.id,
            hru = tagShortFragment.hru,
            logo = tagShortFragment.logo?.url as? String ?: "",
            name =
                tagShortFragment.tagName
                    .value ?: "",
            category = category,
            statObjectId = extractTagName(tagShortFragment = tagShortFragment),
            tabs =
                toTabTypes(
                    tabs = tagShortFragment.tabs,
                    isLeagueCupOrNationalCup = isLeagueCupOrNationalCup,
                ),
            tags = mapTagLinks(tagShortFragment.tags_TagShortFragment?.map { it.customTabFragment }),
        )
    }

    // Falls back to the tag id only when there is no stat object or its team id is missing
    private fun extractTagName(tagShortFragment: TagShortFragment): String =
        tagShortFragment.onStatObject?.let { statObject ->
            statObject.onStatPlayer?.id ?: run {
                // With a stat object but no player id, the team id is used when a team is present,
                // else the tournament id, else an empty string. The tag id is used only when there
                // is no stat object.
                val statTeam = statObject.onStatTeam
                if (statTeam != null) {
                    statTeam.id
                } else {
                    statObject.onStatTournament?.id ?: ""
                }
            }
        } ?: tagShortFragment.id

    /**
     * Null tabs give an empty list; unmapped tabs are dropped and server order is kept. Duplicates
     * are not removed, so two playoff page types yield TABLE twice.
     */
    private fun toTabTypes(
        tabs: List<TagSeoPageType>?,
        isLeagueCupOrNationalCup: Boolean,
    ): List<TagTabType> = tabs?.mapNotNull { tab -> toTabType(tab, isLeagueCupOrNationalCup) }.orEmpty()

    private fun toTabType(
        tab: TagSeoPageType,
        isLeagueCupOrNationalCup: Boolean,
    ): TagTabType? =
        when (tab) {
            TagSeoPageType.NEWS -> TagTabType.NEWS
            // BLOGS maps to POSTS, while BLOGS_NEW maps to BLOGS.
            TagSeoPageType.BLOGS -> TagTabType.POSTS
            TagSeoPageType.BLOGS_NEW -> TagTabType.BLOGS
            TagSeoPageType.TEAMS -> TagTabType.TEAMS
            TagSeoPageType.TABLE -> TagTabType.TABLE
            // All playoff page types share the TABLE tab.
            TagSeoPageType.PLAYOFF_CUP -> TagTabType.TABLE
            TagSeoPageType.PLAYOFF_INT_CLUB_CUP -> TagTabType.TABLE
            TagSeoPageType.PLAYOFF_WORLD_CUP -> TagTabType.TABLE
            TagSeoPageType.PLAYOFF_LEAGUE -> TagTabType.TABLE
            TagSeoPageType.FIXTURES -> TagTabType.FIXTURES
            TagSeoPageType.TRANSFERS -> {
                if (isLeagueCupOrNationalCup) {
                    null
                } else {
                    TagTabType.TRANSFERS
                }
            }
            TagSeoPageType.RESULTS -> TagTabType.RESULTS
            TagSeoPageType.STATS -> TagTabType.STATS
            TagSeoPageType.STADIUM -> TagTabType.STADIUM
            TagSeoPageType.COACH -> TagTabType.COACH
            TagSeoPageType.RUMOURS -> TagTabType.RUMOURS
            TagSeoPageType.LENTA -> TagTabType.LENTA
            TagSeoPageType.CAREER -> TagTabType.CAREER
            TagSeoPageType.MATERIALS -> TagTabType.MATERIALS
            TagSeoPageType.USERS -> TagTabType.USERS
            TagSeoPageType.VIDEO -> TagTabType.VIDEO
            TagSeoPageType.SALARY_AND_VALUE -> TagTabType.COST
            else -> null
        }

    /**
     * A null link list gives an empty list; each link's redirect is converted through
     * ModelExtensions.
     */
    private fun mapTagLinks(links: List<CustomTabFragment>?): List<TagItem> =
        links
            ?.map { link ->
                TagItem(
                    id = link.id,
                    name = link.name,
                    redirect = ModelExtensions.toRedirect(link.redirect),
                    hru = link.hru,
                )
            }.orEmpty()
}
