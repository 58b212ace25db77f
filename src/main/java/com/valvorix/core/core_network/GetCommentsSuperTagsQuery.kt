/*
 * Defines a GraphQL query that fetches the comment super-tag strings for one object, identified by
 * its class and id. The query's two properties are written out as variables by
 * ObjectIdInputAdapter, and the response is read through CommentsQueriesAdapter3 into Data, then
 * CommentsQueries, then a list of strings. The document sends both variables inside one input
 * object.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.CommentsQueriesAdapter3
import com.valvorix.core.core_network.adapter.ObjectIdInputAdapter
import com.valvorix.core.core_network.type.ObjectClass

@Suppress("NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "ObjectPropertyName", "ObjectPropertyNaming")
data class GetCommentsSuperTagsQuery(
  val objectClass: ObjectClass,
  val objectId: String,
) : Query<GetCommentsSuperTagsQuery.Data> {
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole query instance goes to the adapter, so the adapter decides which properties become
    // JSON variables.
    ObjectIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CommentsQueriesAdapter3.obj()

  override fun name(): String = "GetCommentsSuperTags"

  override fun document(): String = QUERY_DOCUMENT

  /**
   * The root is the "data" field typed as Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * This fixed id is returned for every variable combination.
   */
  override fun id(): String = "50033f2e58f8e6e4a4f81f515be7f3584df66b4bc6327cc4433fb4cfbdc162ba"

  data class Data(
    val commentsQueries: CommentsQueries,
  ) : Query.Data {}

  data class CommentsQueries(
    val commentsSuperTags: List<String>,
  ) {}

  /**
   * The dollar signs in QUERY_DOCUMENT are escaped so Kotlin keeps them as GraphQL variable
   * markers instead of interpolating them.
   */
  companion object {
    /**
     * The capitalised CommentsSuperTags field name must match CommentsQueries.commentsSuperTags.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetCommentsSuperTags(\$objectClass: ObjectClass!, \$objectId: ID!) { commentsQueries { CommentsSuperTags(input: { objectId: \$objectId objectClass: \$objectClass } ) } }"
  }
}
