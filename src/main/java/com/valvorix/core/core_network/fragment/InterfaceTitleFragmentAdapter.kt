/*
 * Maps the interfaceTitle field of a JSON object onto
 * TagTournamentInfoFragment.OnTagTournamentExtra and hands the nested object to
 * InterfaceTitleAdapter5.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceTitleFragmentAdapter : Adapter<TagTournamentInfoFragment.OnTagTournamentExtra> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTournamentInfoFragment.OnTagTournamentExtra {
        // The value is typed CareerTransfer.InterfaceTitleData, the type InterfaceTitleAdapter5
        // produces, and it starts null so an absent key is allowed.
        var interfaceTitle: CareerTransfer.InterfaceTitleData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the value as a nested JSON object, and nullable() lets a JSON null
                // through as Kotlin null instead of failing.
                0 -> interfaceTitle = InterfaceTitleAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagTournamentInfoFragment.OnTagTournamentExtra(
            interfaceTitle = interfaceTitle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTournamentInfoFragment.OnTagTournamentExtra) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTournamentInfoFragment.OnTagTournamentExtra) {
        writer.name("interfaceTitle")
        // Uses the same obj().nullable() chain as reading, so a null interfaceTitle is written as
        // JSON null.
        InterfaceTitleAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
    }

    private val RESPONSE_NAMES: List<String> = listOf("interfaceTitle")
}
