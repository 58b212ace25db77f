/*
 * Defines a GraphQL query with no variables that asks for super tag configuration: dark and light
 * colors, plus a mobile app config holding URLs, id, name and a tag with its title and logo.
 * query() supplies the text sent as the document. AdminQueriesAdapter turns the response into the
 * nested data classes, from CommentsSuperTagsData down to Title and Logo. Because the class holds
 * no state, every instance stands for the same request.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AdminQueriesAdapter

class GetCommentsSuperTagsConfigQuery : Query<GetCommentsSuperTagsConfigQuery.CommentsSuperTagsData> {

    companion object {
        /**
         * The selection set here must stay in step with the data classes below and the adapter; a
         * field added here but not read there is dropped.
         */
        fun query(): String = "query GetCommentsSuperTagsConfig { adminQueries { configQueries { superTags { colorDark colorLight mobileAppConfig { appURL logoURL id name tag { id title { defaultValue } logo { url } } } } } } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Fixed identifier that is not computed from query(), so editing the query text leaves this
     * value unchanged.
     */
    override fun id(): String = "0cfa46da3d75d3db3a23ee3bdbea80f320115f3884eb7005a1c6a3b1043e6e38"

    override fun name(): String = "GetCommentsSuperTagsConfig"

    override fun document(): String = query()

    /**
     * AdminQueriesAdapter builds CommentsSuperTagsData, so nullability in the classes below must match what it
     * reads.
     */
    override fun adapter(): Adapter<CommentsSuperTagsData> = AdminQueriesAdapter.obj()

    // The query has no variables, so nothing is written.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    /**
     * Any two instances are equal because only the runtime class is compared, and hashCode uses
     * that same class, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is GetCommentsSuperTagsConfigQuery && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class CommentsSuperTagsData(val adminQueries: AdminQueries) : Query.Data

    data class AdminQueries(
        val configQueries: ConfigQueries
    )

    data class ConfigQueries(
        val superTags: List<SuperTag>?
    )

    data class SuperTag(
        val colorDark: Any?,
        val colorLight: Any,
        val mobileAppConfig: MobileAppConfig
    )

    data class MobileAppConfig(
        val appURL: Any,
        val logoURL: Any?,
        val id: String,
        val name: String,
        val tag: Tag
    )

    data class Tag(
        val id: String,
        val title: Title,
        val logo: Logo?
    )

    data class Title(
        val defaultValue: String?
    )

    data class Logo(
        val url: Any
    )
}
