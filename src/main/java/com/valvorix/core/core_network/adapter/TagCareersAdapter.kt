/*
 * Converts GetTagTournamentTransfersQuery.StatTournament to and from a JSON object with an
 * optional tag object and a required careers object. Each nested object is delegated to its own
 * adapter, ValueStringAdapter and TournamentListAdapter, wrapped by obj(). fromJson enforces that
 * careers is present, and write emits both fields in the same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TagCareersAdapter : Adapter<GetTagTournamentTransfersQuery.StatTournament> {
    /**
     * Index 0 maps to tag and index 1 to careers in the when below, so these positions must stay
     * in sync with it.
     */
    private val RESPONSE_FIELDS = listOf("tag", "careers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.StatTournament {
        var tag: GetTagTournamentTransfersQuery.TournamentTag? = null
        var careers: GetTagTournamentTransfersQuery.Careers? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() lets a JSON null or absent tag become null.
                0 -> tag =
                    ValueStringAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                // careers has no nullable() wrapper, so a JSON null here is not accepted as a
                // value; the field has to be an object.
                1 -> careers =
                    TournamentListAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When careers was never read, missingField throws, so a StatTournament always carries
        // careers.
        return GetTagTournamentTransfersQuery.StatTournament(
            tag = tag,
            careers = careers ?: missingField(reader, "careers")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.StatTournament) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.StatTournament) {
        writer.name("tag")
        ValueStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)

        writer.name("careers")
        // Mirrors the read side: careers is written as a plain object with no null handling.
        TournamentListAdapter.obj().toJson(writer, customScalarAdapters, value.careers)

    }
}
