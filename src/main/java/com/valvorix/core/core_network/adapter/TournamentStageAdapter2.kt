/*
 * Converts GetTeamMatchesBySeasonsIdQuery.Stat_season between JSON and its model. Four fields are
 * required: id, startDate and endDate as strings, and tournament as a nested object from
 * CompetitionAdapter. matches is an optional array of optional objects read through
 * TypenameAndFragmentAdapter3. fromJson accepts the keys in any order and then checks the required
 * ones in constructor order. write always emits all five keys in the order of the keys list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery

object TournamentStageAdapter2 : Adapter<GetTeamMatchesBySeasonsIdQuery.Stat_season> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesBySeasonsIdQuery.Stat_season) = write(writer, customScalarAdapters, value)

    /**
     * The when branches in fromJson depend on these positions, so inserting or reordering a key
     * means renumbering the branches.
     */
    private val keys = listOf("id", "startDate", "endDate", "tournament", "matches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesBySeasonsIdQuery.Stat_season {
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var tournament: GetTeamMatchesBySeasonsIdQuery.Tournament? = null
        var matches: List<GetTeamMatchesBySeasonsIdQuery.Match?>? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // startDate and endDate are kept as the raw strings received, with no date parsing
                // or format check here.
                1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> tournament = CompetitionAdapter.obj().fromJson(reader, customScalarAdapters)
                // The adapters wrap from the inside out: obj(true) reads one buffered match
                // object, nullable() allows a null element, list() reads the array, and the outer
                // nullable() allows the whole field to be null. For example, [null, {...}] gives a
                // two-element list whose first entry is null, while "matches": null or a missing
                // key gives null.
                4 -> matches =
                    TypenameAndFragmentAdapter3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent id, startDate, endDate or tournament calls missingField, and they are checked
        // in the order written here.
        return GetTeamMatchesBySeasonsIdQuery
            .Stat_season(id = id ?: missingField(reader, "id"),
                         startDate = startDate ?: missingField(reader, "startDate"),
                         endDate = endDate ?: missingField(reader, "endDate"),
                         tournament = tournament ?: missingField(reader, "tournament"),
                         matches = matches)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesBySeasonsIdQuery.Stat_season) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournament")
        CompetitionAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("matches")
        TypenameAndFragmentAdapter3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.matches)
    }
}
