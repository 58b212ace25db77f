/*
 * Describes a GraphQL query that asks the server for a page's share URL as a single string.
 * PageInputAdapter2 writes the three constructor values as variables. PageQueriesAdapter reads the
 * reply into Data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PageInputAdapter2
import com.valvorix.core.core_network.adapter.PageQueriesAdapter
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.PageExtraInput
import com.valvorix.core.core_network.type.PageType

/**
 * All three values are required non-null variables, and language is sent as the locale field of
 * the input.
 */
data class GetPageShareUrlQuery(
    val pageType: PageType,
    val language: Language,
    val extra: PageExtraInput,
) : Query<GetPageShareUrlQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "6464221122366f50f0fbe5c0cc1593087dc0394d9694adbb6782f0e8de85973d"

    override fun name(): String = "GetPageShareUrl"

    override fun document(): String = query

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // This passes the whole query to PageInputAdapter2 so it can write the variables.
        PageInputAdapter2.writeInput(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> {
        // The adapter is wrapped by obj() to read an object.
        return PageQueriesAdapter.obj()
    }

    data class Data(
        val pageQueries: PageQueries?,
    ) : Query.Data

    /**
     * get is the non-null share URL string, but the surrounding pageQueries may be null.
     */
    data class PageQueries(
        val get: String,
    )

    companion object {

        val query: String
            get() = "query GetPageShareUrl(\$pageType: PageType!, \$language: Language!, \$extra: PageExtraInput!) { pageQueries { get(input: { pageType: \$pageType locale: \$language extra: \$extra } ) } }"
    }
}
