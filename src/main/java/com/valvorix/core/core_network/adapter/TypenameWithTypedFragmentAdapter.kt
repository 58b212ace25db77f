/*
 * Reads and writes a sports connection from the typename key plus a sports list fragment, all
 * stored in one JSON object. fromJson reads __typename first, rewinds to the start of the object
 * and lets SportListAdapter build the fragment from the same fields. toJson writes __typename and
 * then hands the same writer to the fragment adapter, so both sets of fields end up in one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.LastFiveItemAdapter
import com.valvorix.core.core_network.fragment.SportListAdapter

internal object TypenameWithTypedFragmentAdapter : Adapter<LastFiveItemAdapter.SportsConnection> {

    private val KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastFiveItemAdapter.SportsConnection {
        var _typename: String? = null
        while (true) {
            // This pass looks only for __typename; every other field is left for SportListAdapter
            // to read after the rewind.
            when (reader.selectName(KEYS)) {
                0 -> {
                    _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val _sportsFragment = SportListAdapter.fromJson(reader, customScalarAdapters)

        // missingField throws for a missing __typename only after the fragment has been parsed, so
        // the fragment adapter's own errors surface first.
        return LastFiveItemAdapter.SportsConnection(
            typename = _typename ?: missingField(reader, "__typename"),
            sportsFragment = _sportsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastFiveItemAdapter.SportsConnection) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment adapter writes its fields straight after __typename into the same object,
        // without adding braces of its own.
        SportListAdapter.toJson(writer, customScalarAdapters, value.sportsFragment)
    }

}
