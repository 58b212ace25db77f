/*
 * Reads and writes SportIdFragment.Sport, an object whose only key id holds a SportID value. That
 * value is converted through SportIdAdapter rather than a plain string adapter. The parse loop
 * stops at the first key selectName does not match to index 0.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportIdFragmentAdapter : Adapter<SportIdFragment.Sport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportIdFragment.Sport {
        var id: SportID? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = SportIdAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing id goes to missingField and parsing fails; otherwise the SportID from the
        // adapter becomes Sport.id as is.
        return id.let { id ->
            SportIdFragment.Sport(
                id = id ?: missingField(reader, "id")
            )
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportIdFragment.Sport): Unit =
        value.run {
            writer.name("id")
            SportIdAdapter.toJson(writer, customScalarAdapters, id)
        }

    private val RESPONSE_NAMES = listOf<String>(
        "id"
    )
}
