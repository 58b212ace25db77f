/*
 * Defines an Apollo query that checks whether the current user's feed has any post, optionally
 * filtered by status. Apollo takes the document text, the operation id and the variables from this
 * class, then decodes the reply through the adapter into the nested Data, PostQueries,
 * CurrentUserFeed and Item classes. The document fixes pagination at page 1 with pageSize 1, so
 * the request asks for at most one item and only its id.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PostQueriesAdapter8
import com.valvorix.core.core_network.adapter.PostStatusInputAdapter
import com.valvorix.core.core_network.type.DocumentStatus

/**
 * postStatus is an Apollo Optional, so a caller can leave the variable absent or set it, including
 * to an explicit null, and the document declares it as a nullable DocumentStatus.
 */
public data class GetCurrentUserHasPostsQuery(
  public val postStatus: Optional<DocumentStatus?>,
) : Query<GetCurrentUserHasPostsQuery.Data> {
  override fun document(): String = document

  override fun name(): String = "GetCurrentUserHasPosts"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  override fun id(): String = "a983e6970244928d8fd3dbc9aa113d23b09f635ebbbe6bac6bee9763aac2b616"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    PostStatusInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostQueriesAdapter8.obj()

  public data class Data(
    public val postQueries: PostQueries,
  ) : Query.Data

  public data class PostQueries(
    public val currentUserFeed: CurrentUserFeed?,
  )

  public data class CurrentUserFeed(
    public val items: kotlin.collections.List<Item>,
  )

  public data class Item(
    public val id: kotlin.String,
  )

  public companion object {
    public val document: String
      get() =
        "query GetCurrentUserHasPosts(\$postStatus: DocumentStatus) { postQueries { currentUserFeed(input: { pagination: { ByPage: { page: 1 pageSize: 1 }  }  status: \$postStatus } ) { items { id } } } }"
  }
}
