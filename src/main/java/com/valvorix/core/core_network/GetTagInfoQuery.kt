/*
 * Describes one GraphQL query that fetches a single tag by an id and the kind of that id,
 * returning the tag's short fragment for a given language. The constructor properties are the
 * query variables, which IdLanguageInputAdapter writes when Apollo serializes the request.
 * TagQueriesAdapter3 reads the response into Data, whose tagQueries.get carries the __typename and
 * a TagShortFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdLanguageInputAdapter
import com.valvorix.core.core_network.adapter.TagQueriesAdapter3
import com.valvorix.core.core_network.fragment.TagShortFragment
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.TagIdType

data class GetTagInfoQuery(
    val id: String,
    val idType: TagIdType,
    val language: Language
) : Query<GetTagInfoQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Fixed operation identifier; it is a literal and is not computed from queryText here.
     */
    override fun id(): String = "c65dc7d6bc4f6a8b15730a7154ab74d8129da5efd922900aec03a38af9d87766"

    override fun document(): String = Document.queryText()

    override fun name(): String = Document.OPERATION_NAME

    /**
     * obj() wraps the adapter so that it reads and writes the surrounding JSON object of the
     * response data.
     */
    override fun adapter(): Adapter<Data> = TagQueriesAdapter3.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Variable writing is delegated, passing this query and the withDefaultValues flag through
        // as received.
        IdLanguageInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {

        /**
         * Inside the raw string, ${"$"} emits a literal dollar sign for GraphQL variables while
         * $OPERATION_NAME is interpolated, giving "query GetTagInfo($id: String!, ...". The
         * language variable is consumed only by tabs and customTabs inside TagShortFragment.
         */
        fun queryText(): String = """query $OPERATION_NAME(${"$"}id: String!, ${"$"}idType: TagIdType!, ${"$"}language: Language!) { tagQueries { get(input: { idType: ${"$"}idType id: ${"$"}id } ) { __typename ...TagShortFragment } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagShortFragment on Tag { id hru type logo { url } tabs(lang: ${"$"}language) customTabs(lang: ${"$"}language) { __typename ...CustomTabFragment } title { defaultValue } sport { id } statObject { __typename ... on statTeam { id } ... on statPlayer { id } ... on statTournament { id competitionFormat competitionType } } }"""

        const val OPERATION_NAME: String = "GetTagInfo"
    }

    data class Data(
        val tagQueries :TagQueries
    ): Query.Data

    data class TagQueries(
        val get: Get
    )

    data class Get(
        val typename: String,
        val tagShortFragment: TagShortFragment
    )


}
