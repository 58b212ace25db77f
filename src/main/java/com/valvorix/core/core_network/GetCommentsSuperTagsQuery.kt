package com.valvorix.core.core_network

import com.apollographql.apollo.api.E
import com.apollographql.apollo.api.I
import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
import com.valvorix.core.core_network.adapter.CommentsQueriesAdapter3
import com.valvorix.core.core_network.adapter.ObjectIdInputAdapter
import com.valvorix.core.core_network.type.ObjectClass

@Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "ObjectPropertyName", "ObjectPropertyNaming")
data class GetCommentsSuperTagsQuery(
  val objectClass: ObjectClass,
  val objectId: String,
) : I<GetCommentsSuperTagsQuery.Data> {
  override fun a(
    writer: f,
    customScalarAdapters: p,
    withDefaultValues: Boolean,
  ) {
    // Writes both variables; the document declares both non-null, matching the non-nullable
    // constructor properties.
    ObjectIdInputAdapter.write(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues,
    )
  }

  override fun adapter(): a<Data> = d(CommentsQueriesAdapter3)

  /**
   * Must equal the operation name inside QUERY_DOCUMENT.
   */
  override fun b(): String = "GetCommentsSuperTags"

  override fun c(): String = QUERY_DOCUMENT

  /**
   * This id stands for QUERY_DOCUMENT as a whole, so it must change whenever the document text
   * changes.
   */
  override fun id(): String = "50033f2e58f8e6e4a4f81f515be7f3584df66b4bc6327cc4433fb4cfbdc162ba"

  data class Data(
    val commentsQueries: CommentsQueries,
  ) : E.a {}

  data class CommentsQueries(
    val CommentsSuperTags: List<Any>,
  ) {}

  companion object {
    /**
     * The capitalised CommentsSuperTags field name must match CommentsQueries.CommentsSuperTags.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetCommentsSuperTags(\$objectClass: ObjectClass!, \$objectId: ID!) { commentsQueries { CommentsSuperTags(input: { objectId: \$objectId objectClass: \$objectClass } ) } }"
  }
}
