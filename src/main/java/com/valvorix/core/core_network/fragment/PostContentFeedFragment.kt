/*
 * Holds the parsed data of a feed post as an Apollo fragment result. Most of its nested classes
 * pair a __typename string with another fragment's data, so the shared fields keep their own
 * types.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only id, reactions, structuredDescription and commentsCount are non-null. publicationTime and
 * modifiedTime are typed Any?, so callers must check their runtime type before use.
 */
data class PostContentFeedFragment(
    val id: String,
    val label: String?,
    val link: String?,
    val author: List<Author>?,
    val displayAuthor: List<DisplayAuthor>?,
    val mainPhoto: MainPhoto?,
    val reactions: Reactions,
    val title: TagTournamentInfoFragment.Title?,
    val blog: Blog?,
    val structuredDescription: FragmentWithTypenameData,
    val publicationTime: Any?,
    val commentsCount: Int,
    val modifiedTime: Any?
) : Fragment.Data {


    data class MainPhoto(
        val webp: Any
    )


    data class Blog(
        val __typename: String,
        val blogShortInfoFragment: BlogShortInfoFragment
    )


    data class StructuredDescription(
        val __typename: String,
        val localizedSBFragment: LocalizedSBFragment
    )


    data class Author(
        val typename: String,
        val authorShortInfoFragment: AuthorShortInfoFragment,
    )


    data class DisplayAuthor(
        val typename: String,
        val authorShortInfoFragment: AuthorShortInfoFragment,
    )


    data class Reactions(
        val __typename: String,
        val reactionsFragment: ReactionsFragment
    )


    data class Title(
        val defaultValue: String?
    )
}
