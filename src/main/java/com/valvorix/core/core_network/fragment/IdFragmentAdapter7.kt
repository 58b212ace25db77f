/*
 * Reads and writes the participant object that carries only an id, mapping it to
 * ParticipantFragment.Participant. fromJson loops over the object's keys, keeps the value under
 * "id", and stops at the first result that is not index 0. It then calls missingField, which
 * throws, if no id was seen. toJson writes the single id key back without opening an object
 * itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapter7 : Adapter<ParticipantFragment.Participant> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ParticipantFragment.Participant {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ParticipantFragment.Participant(
            id = id ?: missingField(reader, "id"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParticipantFragment.Participant,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
