/*
 * Maps a JSON object with a required main string to GetTagTeamTransfersQuery.MainData and back.
 * fromJson gathers main in a loop and checks it only after the loop ends, while toJson forwards to
 * write for output.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object MainAdapter9 : Adapter<GetTagTeamTransfersQuery.MainData> {
    private val RESPONSE_FIELDS = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.MainData {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // StringAdapter reads main as a non-null string, matching the non-null main
                // property of MainData.
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no main name was matched, main is still null here and missingField throws, so no
        // MainData is built without it.
        return GetTagTeamTransfersQuery.MainData(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.MainData) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Emits just the name and value into an object that the caller has opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.MainData) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)

    }
}
