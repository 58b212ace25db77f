/*
 * Describes a GraphQL query that fetches a tournament's header data by its tag id, and models the
 * response as nested data classes. Apollo writes the id variable through serializeVariables, sends
 * the text from document(), and parses the reply into Data with TagQueriesAdapter. The nested
 * classes mirror the selection set in OPERATION_DOCUMENT, so a change to one must be matched in
 * the other and in the adapter.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdWriter2
import com.valvorix.core.core_network.adapter.TagQueriesAdapter

/**
 * The id property supplies the $id variable, which the query resolves with idType TAG.
 */
data class GetTagTournamentHeaderDataByIdQuery(val id: String) : Query<GetTagTournamentHeaderDataByIdQuery.Data> {

    data class Data(val tagQueries: TagQueries) : Query.Data
    data class TagQueries(val tournamentData: TournamentData)
    data class TournamentData(
        val id: String,
        val title: Title,
        val subtitle: Subtitle?,
        val logo: Logo?,
        val extra: Extra,
        val statObject: StatObject?
    )

    data class Title(val defaultValue: String?)
    data class Subtitle(val defaultValue: String?)
    data class Logo(val url: Any)

    /**
     * onTagTournamentExtra holds the fields of the inline fragment on TagTournamentExtra, and
     * typename carries the concrete __typename.
     */
    data class Extra(val typename: String, val onTagTournamentExtra: OnTagTournamentExtra?)
    data class OnTagTournamentExtra(val interfaceTitle: InterfaceTitle?, val winner: Winner?)
    data class InterfaceTitle(val defaultValue: String?)
    data class Winner(val defaultValue: String?)

    /**
     * onStatTournament holds the fields of the inline fragment on statTournament, written in
     * lowercase exactly as in the document.
     */
    data class StatObject(val __typename: String, val onStatTournament: OnStatTournament?)
    data class OnStatTournament(
        val id: String,
        val competitionFormat: String,
        val country: Country?,
        val area: Area?,
        val champion: Champion?,
        val currentSeason: CurrentSeason?
    )

    data class Country(val name: String)
    data class Area(val name: String)
    data class Champion(val id: String, val tag: Tag?)
    data class Tag(val id: String, val title: TagTitle)
    data class TagTitle(val defaultValue: String?)

    /**
     * Dates stay as the String values from the response, without parsing.
     */
    data class CurrentSeason(
        val endDate: String,
        val startDate: String,
        val tours: List<Tour>,
        val participantsCount: Int
    )

    data class Tour(val number: Int, val startDate: String, val endDate: String)

    /**
     * The query itself is passed, so IdWriter2 reads the id from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        IdWriter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * obj() wraps TagQueriesAdapter so that it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = TagQueriesAdapter.obj()

    override fun name(): String = "GetTagTournamentHeaderDataById"

    override fun document(): String = OPERATION_DOCUMENT

    // Hash identifying this operation on the server
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "a687bffa8b264e25c3a4f1b46ca46a71295e8b67bbce2e5acb9ecf8fcc4c5e0d"

    companion object {
        /**
         * The backslash keeps $id as a literal GraphQL variable, not a Kotlin string template. The
         * get(...) result is aliased as tournamentData to match TagQueries.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTagTournamentHeaderDataById(\$id: String!) { tagQueries { tournamentData: get(input: { idType: TAG id: \$id } ) { id title { defaultValue } subtitle { defaultValue } logo { url } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } winner { defaultValue } } } statObject { __typename ... on statTournament { id competitionFormat country { name } area { name } champion { id tag { id title { defaultValue } } } currentSeason { endDate startDate tours { number startDate endDate } participantsCount } } } } } }"
    }
}
