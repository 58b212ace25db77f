/*
 * Holds one page of main-feed posts from a GraphQL fragment: a list of Item values plus pagination
 * info. Each Item gathers the post's fields, and the nested wrapper classes pair a type name with
 * a reusable fragment. Nothing here parses JSON; the classes only carry the data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.DocumentStatus

data class PostMainFeedFragment(
    val items: List<Item>,
    val paginationInfo: PaginationInfo,
) : Fragment.Data {
    data class Item(
        val id: String,
        val link: String?,
        val label: String?,
        val author: List<Author>?,
        val displayAuthor: List<DisplayAuthor>?,
        val mainPhoto: MainPhoto?,
        val title: Title?,
        val blog: BlogInfoFragment.Blog?,
        val reactions: Reactions,
        val structuredDescription: com.valvorix.core.core_network.fragment.StructuredDescription,
        val publicationTime: Any?,
        val modifiedTime: Any?,
        val commentsCount: Int,
        val status: DocumentStatus,
    )

    data class MainPhoto(
        val webp: Any,
    )

    data class Reactions(
        val __typename: String,
        val reactionsFragment: ReactionsFragment,
    )

    data class Author(
        val typename: String,
        val authorShortInfoFragment: AuthorShortInfoFragment,
    )

    data class Blog(
        val __typename: String,
        val blogShortInfoFragment: BlogShortInfoFragment,
    )

    data class StructuredDescription(
        val __typename: String,
        val localizedSBFragment: LocalizedSBFragment,
    )

    data class DisplayAuthor(
        val __typename: String,
        val authorShortInfoFragment: AuthorShortInfoFragment,
    )

    data class Title(
        val defaultValue: String?,
    )

    data class PaginationInfo(
        val typename: String,
        val paginationInfoFragment: PaginationInfoFragment?,
    )
}
