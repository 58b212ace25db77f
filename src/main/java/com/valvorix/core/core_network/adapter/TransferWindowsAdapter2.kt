/*
 * Converts the stat tournament object of the tournament transfer windows query, whose single
 * required field is an array of transfer windows. Each element is an object read and written by
 * TransferWindowTypenameAdapter through a buffered obj(true), wrapped in list() for the array.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery.StatTournament
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery.TransferWindow

object TransferWindowsAdapter2 : Adapter<StatTournament> {
    private val RESPONSE_NAMES = listOf("transferWindows")
    /**
     * An empty transferWindows array is a valid result; only a missing key reaches missingField
     * and throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTournament {
        var _transferWindows: List<TransferWindow>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated transferWindows key overwrites the list parsed earlier; the two lists
                // are not merged.
                0 -> _transferWindows = TransferWindowTypenameAdapter.obj(true).list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StatTournament(
            transferWindows = _transferWindows ?: missingField(reader, "transferWindows")
        )
    }

    /**
     * Writes the whole list under one key, with element order unchanged, through the same chain
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatTournament) {
        writer.name("transferWindows")
        TransferWindowTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.transferWindows)
    }
}
