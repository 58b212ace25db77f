/*
 * Defines the paged posts-feed GraphQL query and the typed result it decodes into. Callers pass a
 * page number and page size, plus six filters wrapped in Apollo Optional, so each filter can be
 * absent, present as null, or present with a value. The variable adapter writes these values, and
 * the document places them into the feed input, always adding status PUBLISHED.
 * PostQueriesAdapter5 parses the reply into Data → PostQueries → Feed, and the page items and
 * paging info sit in PostMainFeedFragment. Every class compares by value over all of its fields.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PagedFilterInputAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter5
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagIDsInput

/**
 * pageNumber and pageSize are required Int! values and go into pagination.ByPage. The nullable
 * type inside each Optional allows Present(null), which is distinct from Optional.Absent.
 */
class PostsFeedQuery(val pageNumber: Int, val pageSize: Int, val sport: Optional<List<SportID>?>, val tagId: Optional<TagIDsInput?>,
    val isMain: Optional<Boolean?>, val isMainInSection: Optional<Boolean?>, val language: Optional<Language?>, val blogId: Optional<String?>) : Query<PostsFeedQuery.Data> {
    // Writes the query variables through the generated input adapter
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query as the value to write; the document declares eight variables, one for
        // each constructor property, under the same names.
        PagedFilterInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }
    /**
     * obj() wraps the adapter so that it reads the JSON object of the data field.
     */
    override fun adapter(): Adapter<Data> = PostQueriesAdapter5.obj()
    override fun name(): String = "PostsFeed"
    override fun document(): String = DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID
    /**
     * Compares all eight properties. The Optional values compare as wrappers, so Absent and
     * Present(null) are not equal, and two such queries are treated as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostsFeedQuery) return false
        if (pageNumber != other.pageNumber) return false
        if (pageSize != other.pageSize) return false
        if (sport != other.sport) return false
        if (tagId != other.tagId) return false
        if (isMain != other.isMain) return false
        if (isMainInSection != other.isMainInSection) return false
        if (language != other.language) return false
        if (blogId != other.blogId) return false

        return true
    }
    /**
     * Uses the 31-multiplier fold starting from pageNumber; for example, pageNumber 2 and pageSize
     * 20 give 31 * 2 + 20 = 82 before the Optional hashes are folded in.
     */
    override fun hashCode(): Int {
        var result = pageNumber
        result = 31 * result + pageSize
        result = 31 * result + sport.hashCode()
        result = 31 * result + tagId.hashCode()
        result = 31 * result + isMain.hashCode()
        result = 31 * result + isMainInSection.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + blogId.hashCode()
        return result
    }
    override fun toString(): String = "PostsFeedQuery(pageNumber=" + pageNumber + ", pageSize=" + pageSize + ", sport=" + sport +
            ", tagId=" + tagId + ", isMain=" + isMain + ", isMainInSection=" + isMainInSection + ", language=" + language + ", blogId=" + blogId + ")"
    class Data(val postQueries: PostQueries) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (postQueries != other.postQueries) return false

            return true
        }
        override fun hashCode(): Int = postQueries.hashCode()
        override fun toString(): String = "Data(postQueries=" + postQueries + ")"
    }
    /**
     * feed is nullable, so a reply without a feed page leaves it null, and hashCode maps that case
     * to 0.
     */
    class PostQueries(val feed: Feed?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostQueries) return false
            if (feed != other.feed) return false

            return true
        }
        override fun hashCode(): Int = feed?.hashCode() ?: 0
        override fun toString(): String = "PostQueries(feed=" + feed + ")"
    }
    /**
     * typename carries the __typename requested beside the fragment; the post items and the paging
     * info (currentPage, pageSize, hasNextPage) are in PostMainFeedFragment.
     */
    class Feed(val typename: String, val postMainFeedFragment: PostMainFeedFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Feed) return false
            if (typename != other.typename) return false
            if (postMainFeedFragment != other.postMainFeedFragment) return false

            return true
        }
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + postMainFeedFragment.hashCode()
            return result
        }
        override fun toString(): String = "Feed(__typename=" + typename + ", postMainFeedFragment=" + postMainFeedFragment + ")"
    }
    /**
     * In the document, $language is used both as a filter and inside LocalizedSBFragment, so it
     * also picks the language of each post's structured description. mainPhoto is always requested
     * as webp at quality 85.
     */
    companion object {
        /**
         * Fixed identifier returned by id(); it is the same for every page and every combination
         * of filters.
         */
        val OPERATION_ID: String = "0e60183f75c174c38280685d548f77c51a7d02329a07dbb54d85eccd1c990ec7"
        // GraphQL document of this query
        val DOCUMENT: String
            get() = "query PostsFeed(\$pageNumber: Int!, \$pageSize: Int!, \$sport: [SportID!], \$tagId: TagIDsInput, \$isMain: Boolean, \$isMainInSection: Boolean, \$language: Language, \$blogId: String) { postQueries { feed(input: { sport: \$sport pagination: { ByPage: { page: \$pageNumber pageSize: \$pageSize }  }  main: \$isMain mainInSection: \$isMainInSection tag: \$tagId blogID: \$blogId status: PUBLISHED } ) { __typename ...PostMainFeedFragment } } }  fragment AuthorShortInfoFragment on Author { user { id name hasActiveSubscription } }  fragment BlogShortInfoFragment on Blog { id title avatar { url } subscribersCount description founder { id name } }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment TextFormatFragment on TextFormat { bold italic color }  fragment ParagraphElement on BodyParagraphElement { value { __typename ... on BodyText { text format { __typename ...TextFormatFragment } } ... on BodyLink { href text format { __typename ...TextFormatFragment } } } type }  fragment StructuredBodyFragment on BodyTopElement { type value { __typename ... on BodyAd { name platforms size } ... on BodyParagraph { elements { __typename ...ParagraphElement } } ... on BodySubtitle { text level elements { __typename ...ParagraphElement } } ... on BodyImage { source width height } ... on BodyList { type style items { elements { __typename ...ParagraphElement } } } ... on BodyIframe { source } ... on BodyTwitter { id } ... on BodyLinkedImage { href image { source width height } } ... on BodyYoutube { start source } ... on BodyInstagram { url } } }  fragment LocalizedSBFragment on LocalizedSB { defaultValue(language: \$language) { __typename ...StructuredBodyFragment } }  fragment PaginationInfoFragment on PaginationByPage { currentPage pageSize hasNextPage }  fragment PostMainFeedFragment on PostFeedPage { items { id link label author { __typename ...AuthorShortInfoFragment } displayAuthor { __typename ...AuthorShortInfoFragment } mainPhoto { webp(quality: 85) } title { defaultValue } blog { __typename ...BlogShortInfoFragment } reactions { __typename ...ReactionsFragment } structuredDescription { __typename ...LocalizedSBFragment } publicationTime modifiedTime commentsCount status } paginationInfo { __typename ...PaginationInfoFragment } }"
    }
}
