/*
 * Converts MatchEvents.OnStatYellowCard to and from JSON by reading the __typename field first and
 * then handing the whole object to PlayerEventAdapter for the nested fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object BroadcastMessageAdapter : Adapter<MatchEvents.OnStatYellowCard> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.OnStatYellowCard {
        var __typename: String? = null
        // selectName returns 0 only for __typename, so that is the only field collected here; any
        // other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val playerEventAdapter = PlayerEventAdapter.fromJson(reader, customScalarAdapters)

        return MatchEvents.OnStatYellowCard(
            __typename = __typename ?: missingField(reader, "__typename"),
            yellowCardFragment = playerEventAdapter
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEvents.OnStatYellowCard) {
        // toJson writes __typename, then PlayerEventAdapter writes its fields into the same
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PlayerEventAdapter.toJson(writer, customScalarAdapters, value.yellowCardFragment)
    }
}
