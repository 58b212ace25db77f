/*
 * Decodes a red-card match event from one JSON object. First it reads __typename, then it rewinds
 * and hands the whole object to MatchEventAdapter3, which builds the RedCardFragment. toJson
 * writes the typename and then lets that adapter add its keys to the object the caller already
 * opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object EventAdapter : Adapter<MatchEvents.OnStatRedCard> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchEvents.OnStatRedCard {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object again
        reader.rewind()
        val redCardFragment = MatchEventAdapter3.fromJson(reader, customScalarAdapters)
        // Only __typename is mandatory. If it is absent, missingField throws, whereas absent
        // fragment fields just stay null inside RedCardFragment.
        return MatchEvents.OnStatRedCard(
            typename = typename ?: missingField(reader, "__typename"),
            redCardFragment = redCardFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchEvents.OnStatRedCard,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MatchEventAdapter3.toJson(writer, customScalarAdapters, value.redCardFragment)
    }
}
