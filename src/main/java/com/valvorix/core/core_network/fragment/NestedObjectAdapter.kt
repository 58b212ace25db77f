package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NestedObjectAdapter : Adapter<LocalizedSBFragment> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedSBFragment {
        var _defaultValue: List<DefaultValue?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _defaultValue = DefaultValueAdapter10.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocalizedSBFragment(
            defaultValue = _defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedSBFragment) {
        writer.name("defaultValue")
        DefaultValueAdapter10.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
