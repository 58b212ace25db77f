/*
 * Maps the Referee object of MatchHomeTabDataQuery to and from JSON as a __typename string plus a
 * refereeStatFragment parsed by IdentifiedEntityAdapter. Both parts come from one JSON object.
 * fromJson first scans it for __typename alone, then rewinds so the fragment adapter can read the
 * object from its start. Callers must pass a reader that can rewind, such as the buffered one that
 * obj(true) provides.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery.Referee
import com.valvorix.core.core_network.fragment.IdentifiedEntityAdapter

object TypenameWithMatchFragmentAdapter : Adapter<Referee> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Referee {
        var typename: String? = null
        // On this pass only __typename is captured. Any other key is left for the fragment adapter
        // after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val refereeStatFragment = IdentifiedEntityAdapter.fromJson(reader, customScalarAdapters)
        // Because missingField throws, a Referee without __typename is never returned. Errors from
        // IdentifiedEntityAdapter surface before this check.
        if (typename == null) missingField(reader, "__typename")
        return Referee(typename, refereeStatFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Referee) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes its fields into the same object that already holds
        // __typename, without opening a nested one.
        IdentifiedEntityAdapter.toJson(writer, customScalarAdapters, value.refereeStatFragment)
    }
}
