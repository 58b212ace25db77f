/*
 * Converts the TransferWindow of the team transfer-windows query by reading __typename first and
 * then re-reading the same object through TransfersWindowAdapter for transferWindowFragment.
 * Writing puts __typename into the current object and lets the fragment adapter append its fields
 * there, keeping the two-part model flat in JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery
import com.valvorix.core.core_network.fragment.TransfersWindowAdapter

object TypenameMetaAdapter : Adapter<GetTeamTransferWindowsQuery.TransferWindow> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTransferWindowsQuery.TransferWindow {
        var typename: String? = null
        // Any selectName result other than 0 ends this first pass, which collects __typename
        // alone.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The rewind returns the reader to the start of this object, so the fragment adapter
        // parses all of the object's keys from the beginning.
        val transferWindowFragment = TransfersWindowAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename was never read, so no TransferWindow is built
        // without one, even if the fragment parsed.
        return GetTeamTransferWindowsQuery.TransferWindow(
            typename = typename ?: missingField(reader, "__typename"),
            transferWindowFragment = transferWindowFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTransferWindowsQuery.TransferWindow) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No writer.name precedes this call, so the fragment's fields are written beside
        // __typename in the same object.
        TransfersWindowAdapter.toJson(writer, customScalarAdapters, value.transferWindowFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
