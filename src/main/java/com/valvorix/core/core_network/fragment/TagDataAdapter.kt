/*
 * Reads and writes a TagData object whose single tag field is delegated to TitleDataAdapter,
 * wrapped so that it handles both a nested JSON object and an explicit null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.TagDataFragment.TagData

object TagDataAdapter : Adapter<TagData> {
    private val RESPONSE_KEYS = listOf("tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagData {
        var tag: FragmentData.TagValue? = null
        // The loop stops once no "tag" key remains; if the key never appears, tag stays null
        // exactly as it would for an explicit null, so the two cases are not told apart.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> tag = TitleDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TagData(tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagData,
    ) {
        writer.name("tag")
        TitleDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
