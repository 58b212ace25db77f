/*
 * Converts GetPersonCostTabDataQuery.HomeTournament to and from JSON. The object has three fields:
 * a required name string, a required logo object read by MainAdapter, and an optional tag object
 * read by IdTitleAdapter4. Keys are matched by name, so their order in the response does not
 * matter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object TeamAdapter2 : Adapter<GetPersonCostTabDataQuery.HomeTournament> {
    private val RESPONSE_NAMES = listOf("name", "logo", "tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPersonCostTabDataQuery.HomeTournament {
        var name: String? = null
        var logo: GetPersonCostTabDataQuery.TournamentLogo? = null
        var tag: GetPersonCostTabDataQuery.Tag? = null
        // selectName returns 0, 1 or 2 for name, logo and tag in RESPONSE_NAMES order. Any other
        // value ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logo = MainAdapter.obj().fromJson(reader, customScalarAdapters)
                // Only tag is wrapped in nullable(), so a JSON null is accepted here but would
                // fail for name or logo.
                2 -> tag = IdTitleAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name and logo are checked in that order, so a response missing both reports name first.
        // tag has no check, and an absent tag stays null.
        if (name == null) missingField(reader, "name")
        if (logo == null) missingField(reader, "logo")
        return GetPersonCostTabDataQuery.HomeTournament(name, logo, tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.HomeTournament,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        MainAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tag")
        // tag is always written, as JSON null when absent, while name and logo are written through
        // their non-null adapters.
        IdTitleAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
