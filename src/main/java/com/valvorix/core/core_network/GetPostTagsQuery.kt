/*
 * Describes a GraphQL query that loads only the ids of the tags attached to one post. The id given
 * to the constructor is written as the single ID! variable. The reply is parsed through adapter()
 * into Data, whose classes follow the shape postQueries, get, tags, id.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdOnlyVariablesAdapter
import com.valvorix.core.core_network.adapter.PostQueriesAdapter6

data class GetPostTagsQuery(
    val id: String,
) : Query<GetPostTagsQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        IdOnlyVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<Data> =
        PostQueriesAdapter6.obj()

    companion object {
        const val OPERATION_ID: String =
            "18a35c1fe66a10a68a920c9b72b681a361f1a267e395193519a39184097f2eac"
        val QUERY_DOCUMENT: String
            get() = "query GetPostTags(${'$'}id: ID!) { postQueries { get(input: { id: ${'$'}id } ) { tags { id } } } }"
        const val OPERATION_NAME: String = "GetPostTags"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * postQueries and get are typed as non-null while tags may be null, so callers need a null
     * check only at the tag list.
     */
    data class Data(
        val postQueries: PostQueries,
    ) : Query.Data

    data class PostQueries(
        val get: Get,
    )

    data class Get(
        val tags: List<Tag>?,
    )

    data class Tag(
        val id: String,
    )
}
