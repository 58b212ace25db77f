/*
 * Holds the data of a GraphQL news fragment as immutable values, with each nested data class
 * mirroring one nested selection. Implementing Fragment.Data lets Apollo return this type as the
 * parsed result of the fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Non-null properties such as id, title, commentsCount, structuredBody, author and url must be
 * present in every instance, while the nullable ones may be absent. publicationTime, Source.url
 * and MainPhoto.webp are typed Any, so they hold raw custom scalar values that the caller must
 * cast.
 */
data class NewsContentFragment(
    val id: String,
    val link: String?,
    val hru: String?,
    val title: Title,
    val sports: List<NewsContentFragment.Sport>,
    val source: Source?,
    val publicationTime: Any?,
    val commentsCount: Int,
    val isMain: Boolean,
    val mainPhoto: MainPhoto?,
    val structuredBody: StructuredBody,
    val structuredDescription: StructuredDescription,
    val author: Author,
    val displayAuthor: List<DisplayAuthorFragment.DisplayAuthor>?,
    val tags: List<TagContainerFragment.Tag>?,
    val label: String?,
    val url: String,
) : Fragment.Data {
  data class Title(
    val defaultValue: String?,
  )

  data class Sport(
    val name: Name,
  )

  data class Name(
    val defaultValue: String?,
  )

  data class Source(
    val name: String,
    val url: Any?,
  )

  data class MainPhoto(
    val webp: Any,
    val meta: com.valvorix.core.core_network.fragment.Meta?,
  )

  data class Meta(
    val height: Int,
    val width: Int,
  )

  /**
   * The string holds the concrete GraphQL type name, and it is kept alongside the embedded
   * fragment that is parsed from the same object.
   */
  data class StructuredBody(
    val __typename: String,
    val localizedSBFragment: LocalizedSBFragment,
  )

  data class StructuredDescription(
    val typename: String,
    val localizedSbFragment: LocalizedSBFragment,
)

  data class Author(
    val typename: String,
    val authorFullInfoFragment: AuthorFullInfoFragment,
)

  data class DisplayAuthor(
    val __typename: String,
    val authorFullInfoFragment: AuthorFullInfoFragment,
  )

  data class Tag(
    val __typename: String,
    val tagShortFragment: TagShortFragment,
  )
}
