/*
 * Converts TypenameWithMatch, nested in TeamSettingsInput, between JSON and Kotlin. It pairs a
 * required __typename string with a matchShortDataFragment that MatchFragmentAdapter reads from
 * the same JSON object. Reading takes two passes: the first collects only __typename, and the
 * second, after a rewind, lets MatchFragmentAdapter read every field it needs. The reader
 * therefore has to be rewindable, for example buffered by obj(true), and the enclosing object must
 * already be open.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.TeamSettingsInput.TypenameWithMatch
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameWithFragmentAdapter6 : Adapter<TypenameWithMatch> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWithMatch {
        var typename: String? = null
        // Every key other than __typename is ignored on this first pass. The loop ends on any
        // selectName result other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so a TypenameWithMatch is built only when __typename was present.
        // That check runs after MatchFragmentAdapter has already read the object.
        if (typename == null) missingField(reader, "__typename")
        return TypenameWithMatch(typename, matchShortDataFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWithMatch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written straight after __typename into the same open object, so
        // together they form one flat JSON object.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
