/*
 * Builds a GraphQL search query that runs a text pattern against the server's search, for an
 * Apollo client. Only the pattern varies, because the document hard-codes one page of type TAG.
 * The reply is parsed by SearchQueriesAdapter into Data, then SearchQueries, then Search, which
 * holds a list of ObjectPage. Each page has a type and a list of SearchObject. PatternJsonWriter
 * writes the pattern variable.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PatternJsonWriter
import com.valvorix.core.core_network.adapter.SearchQueriesAdapter
import com.valvorix.core.core_network.fragment.FragmentData
import com.valvorix.core.core_network.type.SearchObjectType

/**
 * The query has one variable, pattern, which is sent as the non-null String $pattern.
 */
data class SearchQuery(val pattern: String) : Query<SearchQuery.Data> {

    data class SearchQueries(
        val search: Search,
    )

    data class Search(
        val objectPages: List<ObjectPage>,
    )

    data class ObjectPage(
        val type: SearchObjectType,
        val objects: List<SearchObject>,
    )

    /**
     * onTag is filled only when __typename is Tag, through the inline fragment "... on Tag". For
     * any other type it is null, so callers must check it.
     */
    data class SearchObject(
        val __typename: String,
        val onTag: OnTag?,
    )

    /**
     * searchTagModelFragment holds the SearchTagModelFragment fields, typed as FragmentData.
     */
    data class OnTag(
        val typename: String,
        val searchTagModelFragment: FragmentData,
    )

    data class Data(
        val searchQueries: SearchQueries,
    ) : Query.Data

    companion object {
        /**
         * The pages argument is fixed to TAG, so results cover tags only. The fragment uses
         * further inline fragments for extra and statObject, whose fields depend on the concrete
         * type returned.
         */
        fun document(): String = "query SearchQuery(\$pattern: String!) { searchQueries { search(input: { pattern: \$pattern pages: { type: TAG }  } ) { objectPages { type objects { __typename ... on Tag { __typename ...SearchTagModelFragment } } } } } }  fragment SearchTagModelFragment on Tag { id type title { defaultValue } logo { url } sport { id name { defaultValue } } extra { __typename ... on TagPersonExtra { role { id name { defaultValue } } } } statObject { __typename ... on statTeam { id } ... on statPlayer { id currentClub { tag { title { defaultValue } } } } ... on statTournament { id } } }"
    }

    /**
     * Parses the reply into Data through the object-wrapped SearchQueriesAdapter.
     */
    override fun adapter(): Adapter<Data> = SearchQueriesAdapter.obj()

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "c52f263d67198d9473157d97b85cd0ea9d1adba6c482399ffdff890d0ad35cfa"

    /**
     * Must match the operation name SearchQuery in the document.
     */
    override fun name(): String = "SearchQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query to PatternJsonWriter.writePattern, which writes the pattern variable
        // into the request JSON.
        PatternJsonWriter.writePattern(writer, this, customScalarAdapters, withDefaultValues)
    }

}
