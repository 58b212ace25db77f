/*
 * Builds a transfer window entry from JSON in two passes over one object. The first pass takes
 * __typename; then the reader rewinds, and TransfersWindowAdapter reads the fragment's fields from
 * that same object. toJson mirrors this: it writes __typename and then lets the fragment adapter
 * add its fields to the same object. The rewind requires a reader that can go back, such as a
 * buffered one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery
import com.valvorix.core.core_network.fragment.TransfersWindowAdapter

internal object TransferWindowTypenameAdapter: Adapter<GeTournamentTransferWindowsQuery.TransferWindow> {

    private val KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeTournamentTransferWindowsQuery.TransferWindow {
        var _typename: String? = null
        while(true) {
            // Only __typename is captured in this pass; the fragment's fields are left for the
            // second pass.
            when(reader.selectName(KEYS)) {
                0 -> {
                    _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // The fragment adapter sees the same keys, __typename included, and builds its own model
        // from them.
        val _transferWindowFragment = TransfersWindowAdapter.fromJson(reader, customScalarAdapters)

        // The __typename check runs only after the fragment has been read, and missingField throws
        // if the key was never found.
        return GeTournamentTransferWindowsQuery.TransferWindow(typename = _typename ?: missingField(reader, "__typename"), transferWindowFragment = _transferWindowFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeTournamentTransferWindowsQuery.TransferWindow) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No nested object is opened, so the fragment's fields follow __typename inside the same
        // JSON object.
        TransfersWindowAdapter.toJson(writer, customScalarAdapters, value.transferWindowFragment)
    }


}
