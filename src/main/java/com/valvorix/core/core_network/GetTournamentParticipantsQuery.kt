/*
 * Describes a GraphQL query that lists the participants of one football tournament, grouped by
 * season, for the Apollo client. IdInputAdapter14 writes the id variable, and StatAdapter22 reads
 * the response into Data. Data follows stat, football and an optional StatTournament down to
 * seasons, participants and their tags.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.IdInputAdapter14
import com.valvorix.core.core_network.adapter.StatAdapter22

data class GetTournamentParticipantsQuery(val id: String) :
    Query<GetTournamentParticipantsQuery.Data> {
    override fun name(): String = "GetTournamentParticipants"

    override fun document(): String = getQuery()

    @Suppress("LocalVariableName")
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = IdInputAdapter14.write(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<Data> =
        StatAdapter22.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * The runtime may send this identifier in place of document(), so it stays tied to the query
     * text.
     */
    override fun id(): String = "e7c7ecb7bfd983d8dd973bcab17815dcb751706f33129a952488a60f2fea35ef"

    data class Football(
        val statTournament: StatTournament?
    )

    data class Participant(
        val id: String,
        val tag: Tag?
    )

    data class Title(
        val defaultValue: String?
    )

    data class Stat(
        val football: Football
    )

    data class Data(
        val stat: Stat
    ) : Query.Data

    /**
     * Both the list and each season in it may be null, so callers have to skip null entries.
     * Participants within a season are never null.
     */
    data class StatTournament(
        val seasons: List<Season?>?
    )

    /**
     * year is kept as a String, matching the non-null field declared here.
     */
    data class Season(
        val year: String,
        val participants: List<Participant>
    )


    data class Tag(
        val _id: String,
        val title: Title
    )

    companion object {
        /**
         * The query selects only the tag's id and the title's defaultValue. Any further field on
         * Participant or Tag needs a matching selection here.
         */
        fun getQuery(): String =
            """query GetTournamentParticipants(${'$'}id: ID!) { stat { football { stat_tournament(id: ${'$'}id) { seasons { year participants { id tag { id title { defaultValue } } } } } } } }"""
    }
}
