/*
 * Converts TagTeamFragment.TagTeamExtraData to and from JSON. Its only field is an optional
 * interfaceTitle object, which DefaultValueAdapter22 reads and writes. toJson casts its untyped
 * value and hands it to writeValue, so passing any other type throws a ClassCastException.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceTitleAdapter4 : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("interfaceTitle")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as TagTeamFragment.TagTeamExtraData)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagTeamFragment.TagTeamExtraData {
        var interfaceTitle: InterfaceTitle? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() steps into the nested JSON object and nullable() accepts a JSON null.
                // interfaceTitle therefore stays null both when the key is absent and when its
                // value is null, and no error is raised.
                0 -> interfaceTitle = DefaultValueAdapter22.obj().nullable()
                    .fromJson(reader, customScalarAdapters) as InterfaceTitle?
                else -> break
            }
        }

        return TagTeamFragment.TagTeamExtraData(
            interfaceTitle = interfaceTitle
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagTeamFragment.TagTeamExtraData
    ) {
        writer.name("interfaceTitle")
        DefaultValueAdapter22.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
    }
}
