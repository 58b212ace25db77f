/*
 * Defines a GraphQL query for the most popular non-editorial posts, filtered by an optional sport
 * and a required minimum rating, and the typed result tree that its response is parsed into. The
 * Apollo runtime calls serializeVariables to write the two variables and sends document() together
 * with id(). It then decodes the JSON response through adapter() into Data, which nests down to
 * PostQueries, FeedNonEditorialPopular, Item and the leaf types. Every class has field-by-field
 * equals and hashCode, so two queries or results with equal content compare equal and hash alike.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.SportID
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.PostQueriesAdapter3
import com.valvorix.core.core_network.adapter.SportRatingAdapter
import com.valvorix.core.core_network.fragment.BestPostsTagsFragment

/**
 * Query value object whose two constructor values are the only variables sent; sport has no
 * default, so callers must pass Optional.Absent or Optional.present explicitly, while minRating is
 * always sent as a non-null Int.
 */
class BestPostsQuery(
  val sport: Optional<SportID?>,
  val minRating: Int,
) : Query<BestPostsQuery.Data> {
  /**
   * Describes the response root as a field named data of GraphQL type Query, with no arguments or
   * selections attached here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Returns the fixed operation identifier from the companion object, so every instance reports
   * the same id whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Decoding of the response is delegated to PostQueriesAdapter3, wrapped with obj() to make it an
   * adapter for the object-typed Data root.
   */
  override fun adapter(): Adapter<Data> = PostQueriesAdapter3.obj()

  // Writes the operation variables as JSON.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variable writing is delegated to SportRatingAdapter, which receives this query and the
    // withDefaults flag unchanged.
    SportRatingAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * The full document text lives in QueryDocument, so the same string is returned on every call.
   */
  override fun document(): String = QueryDocument.document()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BestPostsQuery) {
      return false
    }
    // Optional values are compared as wholes, so a query with sport absent is not equal to one
    // with sport present as null, even though both send no sport value.
    if (sport != other.sport) {
      return false
    }
    if (minRating != other.minRating) {
      return false
    }
    return true
  }

  /**
   * Combines the two variables with the usual multiply-by-31 scheme; for example, if sport hashed
   * to 1 and minRating were 4, the result would be 31 * 1 + 4 = 35.
   */
  override fun hashCode(): Int {
    var result = sport.hashCode()
    result = 31 * result + minRating
    return result
  }

  override fun toString(): String = "GetBestPostsQuery(sport=$sport, minRating=$minRating)"

  /**
   * Root of the decoded response; its single non-null field matches the postQueries selection in
   * the document.
   */
  class Data(val postQueries: PostQueries) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (postQueries != other.postQueries) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = postQueries.hashCode()

    override fun toString(): String = "Data(postQueries=$postQueries)"
  }

  /**
   * feedNonEditorialPopular is nullable, and hashCode relies on Kotlin's nullable hashCode, which
   * yields 0 when it is null.
   */
  class PostQueries(val feedNonEditorialPopular: FeedNonEditorialPopular?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PostQueries) {
        return false
      }
      if (feedNonEditorialPopular != other.feedNonEditorialPopular) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = feedNonEditorialPopular.hashCode()

    override fun toString(): String = "PostQueries(feedNonEditorialPopular=$feedNonEditorialPopular)"
  }

  /**
   * The list itself is non-null, but its entries are typed Item?, so code reading items must
   * handle null elements.
   */
  class FeedNonEditorialPopular(val items: List<Item?>) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is FeedNonEditorialPopular) {
        return false
      }
      if (items != other.items) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = "FeedNonEditorialPopular(items=$items)"
  }

  /**
   * One post in the feed; id, commentsCount and reactions are non-null, while title, blog, author,
   * tags and publicationTime may be null. publicationTime is typed Any?, so its concrete type
   * depends on how the scalar is decoded.
   */
  class Item(
    val id: String,
    val title: Title?,
    val blog: Blog?,
    val author: List<Author>?,
    val publicationTime: Any?,
    val commentsCount: Int,
    val reactions: Reactions,
    val tags: List<Tag>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Item) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (title != other.title) {
        return false
      }
      if (blog != other.blog) {
        return false
      }
      if (author != other.author) {
        return false
      }
      if (publicationTime != other.publicationTime) {
        return false
      }
      if (commentsCount != other.commentsCount) {
        return false
      }
      if (reactions != other.reactions) {
        return false
      }
      if (tags != other.tags) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // Each nullable field contributes 0 when null, so items that differ only in which nullable
      // fields are null can still collide in hash.
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (blog?.hashCode() ?: 0)
      result = 31 * result + (author?.hashCode() ?: 0)
      result = 31 * result + (publicationTime?.hashCode() ?: 0)
      result = 31 * result + commentsCount
      result = 31 * result + reactions.hashCode()
      result = 31 * result + (tags?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "Item(id=$id, title=$title, blog=$blog, author=$author, publicationTime=$publicationTime, " +
        "commentsCount=$commentsCount, reactions=$reactions, tags=$tags)"
  }

  /**
   * Wraps the title's defaultValue, which may itself be null even when the Title object is
   * present.
   */
  class Title(val defaultValue: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Title) {
        return false
      }
      if (defaultValue != other.defaultValue) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = defaultValue.hashCode()

    override fun toString(): String = "Title(defaultValue=$defaultValue)"
  }

  class Blog(
    val id: String,
    val title: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Blog) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (title != other.title) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String = "Blog(id=$id, title=$title)"
  }

  /**
   * user is nullable; hashCode on a null user returns 0 through Kotlin's nullable hashCode
   * extension.
   */
  class Author(val user: User?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Author) {
        return false
      }
      if (user != other.user) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "Author(user=$user)"
  }

  class User(
    val id: String,
    val name: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is User) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String = "User(id=$id, name=$name)"
  }

  class Reactions(val likeCount: Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Reactions) {
        return false
      }
      if (likeCount != other.likeCount) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = likeCount.hashCode()

    override fun toString(): String = "Reactions(likeCount=$likeCount)"
  }

  /**
   * typename stores the __typename requested next to the fragment spread, and the fragment data is
   * kept as one nested object, not as flattened fields.
   */
  class Tag(val typename: String, val bestPostsTagsFragment: BestPostsTagsFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Tag) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (bestPostsTagsFragment != other.bestPostsTagsFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + bestPostsTagsFragment.hashCode()
      return result
    }

    override fun toString(): String = "Tag(__typename=$typename, bestPostsTagsFragment=$bestPostsTagsFragment)"
  }

  object QueryDocument {
    /**
     * The fragment definitions must stay appended after the operation, because
     * BestPostsTagsFragment spreads BetsPostsTagTeamFragment and the server resolves spreads only
     * within the sent text. Pagination is fixed at page 1 with pageSize 7, so callers cannot
     * request other pages through this query.
     */
    fun document(): String = "query GetBestPosts(${'$'}sport: SportID, ${'$'}minRating: Int!) { postQueries { feedNonEditorialPopular(input: { pagination: { ByPage: { page: 1 pageSize: 7 }  }  minRating: ${'$'}minRating sport: ${'$'}sport } ) { items { id title { defaultValue } blog { id title } author { user { id name } } publicationTime commentsCount reactions { likeCount } tags { __typename ...BestPostsTagsFragment } } } } }  fragment BetsPostsTagTeamFragment on statTeam { id type tag { logo { url } } }  fragment BestPostsTagsFragment on Tag { id type mainLogo: logo { url } extra { __typename ... on TagPersonExtra { citizenship { name picture(productType: VALVORIX, format: PNG) { main } } role { id } } ... on TagTeamExtra { type country { picture(format: PNG, productType: VALVORIX) { main } } } } statObject { __typename ... on statPlayer { currentClub { __typename ...BetsPostsTagTeamFragment } nationality { name picture(productType: VALVORIX, format: PNG) { main } } careers(active: true) { team { __typename ...BetsPostsTagTeamFragment } } } } }"
  }

  /**
   * Constants shared by id() and name(); changing the document text without changing OPERATION_ID
   * leaves the two out of step.
   */
  companion object {
    const val OPERATION_ID: String =
      "48fbe131853953747012e24dac6e0f70b57be2905149e5ea1c38d22ba05dc0ba"

    const val OPERATION_NAME: String = "GetBestPosts"
  }
}
