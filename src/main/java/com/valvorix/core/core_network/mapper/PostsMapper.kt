/*
 * Turns the popular non-editorial post feed into Post objects. Each post may carry labels built
 * from its first tag: a logo and an optional extra image. mapPosts walks the feed items, and
 * mapTag picks the logo, then dispatches by tag type to mapTeamTag or mapPersonTag. Those two use
 * findNationalTeamInfo and getPicture to choose between a flag and a team logo. mapSportId is a
 * standalone helper that maps a sport option to a number.
 */
package com.valvorix.core.core_network.mapper

import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.posts.PostAuthor
import com.valvorix.common.common_models.domain.posts.PostLabel
import com.valvorix.common.common_models.domain.posts.PostLinks
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.core.core_network.BestPostsQuery
import com.valvorix.core.core_network.fragment.BestPostsTagsFragment
import com.valvorix.core.core_network.fragment.BetsPostsTagTeamFragment
import com.valvorix.core.core_network.fragment.Citizenship
import com.valvorix.core.core_network.fragment.NamePictureFragment
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.TagTeamType
import com.valvorix.core.core_network.type.TagType

class PostsMapper(private val commonMapper: NetworkMapper) {
    fun mapPosts(data: BestPostsQuery.Data): List<Post> {
        // A missing feed or item list gives an empty list, and null items are skipped.
        return data.postQueries.feedNonEditorialPopular?.items?.mapNotNull {
            it ?: return@mapNotNull null
            val id = it.id
            val name = it.title?.defaultValue ?: ""
            val rubric = it.blog?.title ?: ""
            val blogId = it.blog?.id ?: ""
            // Authors without a user are dropped.
            val authors = it.author.orEmpty().mapNotNull { author -> author.user }.map { user ->
                PostAuthor(
                    userId = user.id,
                    name = user.name
                )
            }
            // The publication time is read as whole seconds through its string form and scaled to
            // milliseconds, so 1200 becomes 1200000. A non-numeric value throws
            // NumberFormatException.
            val publicationTime = it.publicationTime.toString().toLong() * 1000
            val commentsCount = it.commentsCount
            val reactionsCount = it.reactions.likeCount
            // Only the first tag is used. A missing tag reaches mapTag as null, because plain let
            // is used here, and yields null links.
            val links = it.tags?.firstOrNull()?.bestPostsTagsFragment.let { tag -> mapTag(tag) }

            Post(
                id = id,
                name = name,
                rubric = rubric,
                blogId = blogId,
                authors = authors,
                lastEventAt = publicationTime,
                commentNum = commentsCount,
                reactionNum = reactionsCount,
                links = links,
            )
        } ?: emptyList()
    }

    /**
     * Returns null when there is no tag or no logo URL, so such a post gets no labels at all, even
     * if an extra label could have been built.
     */
    private fun mapTag(tag: BestPostsTagsFragment?): PostLinks? {
        tag ?: return null
        val logo = tag.mainLogo?.url?.toString() ?: ""
        if (logo.isEmpty()) return null

        val logoLabel = PostLabel(logo, tag.id)

        // Only team and person tags get an extra label. Every other tag type leaves it null.
        val extraLabel: PostLabel? = when (tag.type) {
            TagType.TEAM -> mapTeamTag(tag)
            TagType.PERSON -> mapPersonTag(tag)
            else -> null
        }
        return PostLinks(
            logo = logoLabel,
            extra = extraLabel,
        )
    }

    private fun mapTeamTag(tag: BestPostsTagsFragment): PostLabel? {
        // National teams get no extra label. Any other team type, including a missing one, gets
        // its country picture with an empty id, or an empty picture when there is none.
        return when (tag.extra.onTagTeamExtra?.type.mapTeamType()) {
            TeamType.NATIONAL_TEAM -> null
            else -> {
                val country = tag.extra.onTagTeamExtra?.country?.picture?.main ?: ""
                PostLabel(country, "")
            }
        }
    }

    private fun mapPersonTag(tag: BestPostsTagsFragment): PostLabel {
        // Only the first two nationality entries and the first two citizenship entries are
        // searched.
        val picture = getPicture(
            tag.statObject?.onStatPlayer?.nationality?.take(2),
            tag.extra.onTagPersonExtra?.citizenship?.take(2)
        )
        val info = findNationalTeamInfo(tag.statObject?.onStatPlayer)
        val logo = info?.tag?.logo?.url?.toString()
        val country = tag.extra.onTagPersonExtra?.citizenship?.firstNotNullOfOrNull { cit -> cit.picture.main }
        val extraTag = tag.extra.onTagPersonExtra

        // The cases are checked in order. A coach whose found team is typed national_team shows
        // the citizenship picture. Otherwise a non-empty logo shows with the team id; a non-empty
        // logo implies info was found, which the !! relies on. Otherwise the citizenship or
        // nationality picture is used.
        return if (info?.type == "national_team" && extraTag?.role?.roleId == TagPersonRoleID.COACH) {
            PostLabel(country ?: "", "")
        } else if (!logo.isNullOrEmpty()) {
            PostLabel(logo, info!!.id)
        } else {
            PostLabel(picture, "")
        }

    }

    private fun findNationalTeamInfo(statObject: NamePictureFragment.OnStatPlayer?): BetsPostsTagTeamFragment? {
        // The current club is returned whenever present, so careers are searched for a national
        // team only when the player has no club. The result can therefore be a club team.
        if (statObject?.currentClub?.betsPostsTagTeamFragment != null) return statObject.currentClub.betsPostsTagTeamFragment
        statObject?.careers ?: return null
        // Takes the first career entry whose team type the common mapper classifies as national.
        val national =
            statObject.careers.firstOrNull { commonMapper.toTeamType(it?.team?.betsPostsTagTeamFragment?.type) == TeamType.NATIONAL_TEAM }
        return national?.team?.betsPostsTagTeamFragment
    }

    // Citizenship pictures take precedence over nationality pictures.
    private fun getPicture(
        nationalities: List<BestPostsTagsFragment.Nationality>?,
        citizenships: List<Citizenship>?,
    ): String {
        // Within each list the first entry that has a picture wins. The result is an empty string
        // when neither list has one.
        return citizenships?.firstNotNullOfOrNull { cit -> cit.picture.main }
            ?: nationalities?.firstNotNullOfOrNull { nation -> nation.picture.main }
            ?: ""
    }

    /**
     * Null and every non-national type map to CLUB.
     */
    private fun TagTeamType?.mapTeamType(): TeamType = when (this) {
        TagTeamType.NATIONAL -> TeamType.NATIONAL_TEAM
        else -> TeamType.CLUB
    }

    /**
     * Unwraps the optional and casts it to SportID. An absent value gives 15, football gives 10
     * and any other sport gives 7. A present value of another type throws ClassCastException.
     */
    fun mapSportId(sport: Optional<*>) =
        when (sport.getOrNull() as SportID?) {
            SportID.FOOTBALL -> 10
            null -> 15
            else -> 7
        }


}
