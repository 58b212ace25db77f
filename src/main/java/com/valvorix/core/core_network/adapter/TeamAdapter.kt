/*
 * Converts a team object of the tag team header query between JSON and its data class of seven
 * fields. fromJson fills one local variable per key while names arrive in any order, then checks
 * the required keys when it builds the result. toJson writes all seven keys in a fixed order using
 * the same adapter chains, so each field is read and written with the same shape.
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
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object TeamAdapter:Adapter<GetTagTeamHeaderDataByIdQuery.Team>{
    /**
     * Indices 0 to 6 in the when below follow this order. Reordering the list without changing the
     * branches would send values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("lastFive", "venue", "type", "roster", "city", "captain", "homeTournament")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.Team {
        // lastFive is a nullable list of nullable entries, so both a JSON null and nulls inside
        // the array are kept.
        var _lastFive: List<GetTagTeamHeaderDataByIdQuery.MatchStat?>? = null
        var _venue: GetTagTeamHeaderDataByIdQuery.NamedCapacity? = null
        var _type: String? = null
        // roster differs: the list itself is not nullable, although its entries are.
        var _roster: List<GetTagTeamHeaderDataByIdQuery.Role?>? = null
        var _city: String? = null
        var _captain: GetTagTeamHeaderDataByIdQuery.Player? = null
        var _homeTournament: GetTagTeamHeaderDataByIdQuery.TagItem? = null

        // A repeated key overwrites the earlier value. The loop stops once selectName returns
        // something outside 0 to 6.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _lastFive = MatchResultAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> _venue = NamedCapacityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _roster =  RoleCareerAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                4 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _captain = PlayerAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> _homeTournament = TagItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // type, roster and city are required. For input like
        // {"type":"club","roster":[null],"city":"X"}, the result has those three set, with roster
        // holding one null, and the other four fields null. If city is dropped, missingField
        // throws.
        return GetTagTeamHeaderDataByIdQuery.Team(
            lastFive = _lastFive,
            venue = _venue,
            type = _type ?: missingField(reader, "type"),
            roster = _roster ?: missingField(reader, "roster"),
            city = _city ?: missingField(reader, "city"),
            captain = _captain,
            homeTournament = _homeTournament
        )
    }

    /**
     * Null optional fields are still written, as JSON null, because each goes through nullable().
     * The required strings go through StringAdapter directly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.Team) {
        writer.name("lastFive")
        MatchResultAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastFive)
        writer.name("venue")
        NamedCapacityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.venue)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("roster")
        RoleCareerAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.roster)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("captain")
        PlayerAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.captain)
        writer.name("homeTournament")
        TagItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.homeTournament)
    }
}
