/*
 * Reads and writes a Match made of a required string id and a required Int scheduledAtStamp.
 * fromJson collects both fields in any order from the current object, then checks id before
 * scheduledAtStamp, so an object missing both reports id. toJson always writes id first.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdScheduledAtAdapter : Adapter<Match> {
    private val RESPONSE_NAMES = listOf("id", "scheduledAtStamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Match {
        var id: String? = null
        var scheduledAtStamp: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads the value as an Int, so {"id":"m1","scheduledAtStamp":1700}
                // yields Match(id="m1", scheduledAtStamp=1700).
                1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (id == null) {
            missingField(reader, "id")
        }

        // A null here means the field never appeared, and missingField turns that into an
        // exception.
        if (scheduledAtStamp == null) {
            missingField(reader, "scheduledAtStamp")
        }

        return Match(
            id = id,
            scheduledAtStamp = scheduledAtStamp,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Match) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
    }
}
