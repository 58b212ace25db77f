/*
 * Converts a Team between Apollo JSON and Kotlin. fromJson collects eight named fields, each
 * through its own adapter, into nullable locals in whatever order the keys arrive. It then builds
 * Team and calls missingField for any required field still null. Nested objects go through obj(),
 * lists through list() and nullability through nullable(), so the wrapping order decides what may
 * be null. toJson writes the same eight names in RESPONSE_NAMES order with the same adapter
 * chains.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamAdapter : Adapter<Team> {
    /**
     * Each name's position is the index selectName returns, e.g. "legionnaires" gives 4 and is
     * read by SquadAdapter5, so reordering this list means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "type", "roster", "rosterAverageAge", "legionnaires", "name", "logo", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Team {
        var id: String? = null
        var type: String? = null
        var roster: List<FragmentData.RoleEntry?>? = null
        var rosterAverageAge: TeamInformation.RosterAverageAge? = null
        var legionnaires: List<TeamInformation.Legionnaire>? = null
        var name: String? = null
        var logo: MatchTournamentFragment.Tag? = null
        var tag: Career.Tag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits inside list(), so the roster list itself must be present while
                // its entries may be null.
                2 -> roster = RoleAdapter
                    .obj()
                    .nullable()
                    .list()
                    .fromJson(reader, customScalarAdapters)
                3 -> rosterAverageAge = YearsMonthsAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
                4 -> legionnaires = SquadAdapter5
                    .obj()
                    .list()
                    .fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> logo = TeamLogoAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so CareerTagAdapter can rewind within it, and
                // the outer nullable() lets the whole tag be JSON null.
                7 -> tag = CareerTagAdapter
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // tag is the only field not passed to missingField, so an absent or null tag simply stays
        // null.
        return Team(
            id = id ?: missingField(reader, "id"),
            type = type ?: missingField(reader, "type"),
            roster = roster ?: missingField(reader, "roster"),
            rosterAverageAge = rosterAverageAge ?: missingField(
                reader,
                "rosterAverageAge"
            ),
            legionnaires = legionnaires ?: missingField(reader, "legionnaires"),
            name = name ?: missingField(reader, "name"),
            logo = logo ?: missingField(reader, "logo"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("roster")
        RoleAdapter
            .obj()
            .nullable()
            .list()
            .toJson(writer, customScalarAdapters, value.roster)
        writer.name("rosterAverageAge")
        YearsMonthsAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.rosterAverageAge)
        writer.name("legionnaires")
        SquadAdapter5
            .obj()
            .list()
            .toJson(writer, customScalarAdapters, value.legionnaires)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        TeamLogoAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.logo)
        // tag is written even when null, as a JSON null through the nullable wrapper.
        writer.name("tag")
        CareerTagAdapter
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
