/*
 * Reads and writes the broadcast object of the match broadcast query as a __typename string plus a
 * fragment that MessagesFragmentAdapter parses from the same JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.fragment.MessagesFragmentAdapter

object TypenameFragmentAdapter3:Adapter<GetMatchBroadcastQuery.BroadcastGet>{
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.BroadcastGet {
        var _typename: String? = null

        // Only __typename is picked out here, and the loop ends at the first selectName result
        // other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read from the same object, so start it over
        reader.rewind()
        // Rewinding needs a reader that can go back over the current object. After it, the
        // fragment adapter reads from the object's first key again.
        val broadcastFragment = MessagesFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked last, so a fragment parse failure is reported before a missing
        // __typename.
        return GetMatchBroadcastQuery.BroadcastGet(
            typename = _typename ?: missingField(reader, "__typename"),
            broadcastFragment = broadcastFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.BroadcastGet) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its fields into this same object without a key of its own.
        MessagesFragmentAdapter.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
}
