/*
 * Describes the Apollo query GetSports, which fetches the sports list through the SportsFragment
 * spread on sectionQueries; SectionQueriesAdapter parses the reply into Data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SectionQueriesAdapter
import com.valvorix.core.core_network.fragment.SportsFragment

/**
 * The sports list (operation GetSports). The document declares no variables.
 */
class LastFiveItemAdapter : Query<LastFiveItemAdapter.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps SectionQueriesAdapter as the object adapter Apollo uses on each response.
     */
    override fun adapter(): Adapter<Data> = SectionQueriesAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = Unit

    /**
     * With no state, every instance equals every other. hashCode uses the constant OPERATION_NAME,
     * so equal instances share one hash, as the equals contract requires.
     */
    override fun equals(other: Any?): Boolean = other is LastFiveItemAdapter

    override fun hashCode(): Int = OPERATION_NAME.hashCode()

    /**
     * sports holds the "sectionQueries" response field.
     */
    data class Data(val sports: SportsConnection) : Query.Data

    /**
     * typename holds __typename; sportsFragment holds the sportList ids and names, read from the
     * same sectionQueries object.
     */
    data class SportsConnection(val typename: String, val sportsFragment: SportsFragment)

    companion object {
        const val OPERATION_ID: String = "6584a1293b44850ca9a8cfa744499fe9311e4f37d5cabebf93b1f12fce6e187b"

        const val OPERATION_NAME: String = "GetSports"

        /**
         * The operation string and the one fragment it spreads, joined by two spaces.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetSports { sectionQueries { __typename ...SportsFragment } }  fragment SportsFragment on SectionQueries { sportList { id name { defaultValue } } }"
    }
}
