/*
 * Reads and writes TeamSettingsInput.PlayerFragmentData, an object with one optional "result"
 * field of type StatResult, converted by StatResultAdapter. The field is wrapped in nullable(), so
 * an absent key and a JSON null both give a null result, and nothing here calls missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.valvorix.core.core_network.TeamSettingsInput
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object StatResultAdapter3 : Adapter<com.valvorix.core.core_network.TeamSettingsInput.PlayerFragmentData> {

    private val RESPONSE_NAMES = listOf<String>(
                    "result",
                )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
    ): com.valvorix.core.core_network.TeamSettingsInput.PlayerFragmentData {
        var result: StatResult? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                // selectName skips any key other than "result" together with its value. The loop
                // ends when -1 reports the end of the object.
                0 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamSettingsInput.PlayerFragmentData(
                result = result,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.TeamSettingsInput.PlayerFragmentData,
    ) {

        writer.name("result")
            // The "result" key is always written, and a null result becomes a JSON null.
            StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)

    }
}
