/*
 * Converts the one-field object that holds a title into FragmentData.TagValue and back, and
 * DefaultValueAdapter6 handles the title's own fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TitleDataAdapter : Adapter<FragmentData.TagValue> {
    private val RESPONSE_NAMES = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.TagValue {
        var title: FragmentData.TitleNode? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested title object around DefaultValueAdapter6. No
                // nullable() layer is added, so title is treated as required on both read and
                // write.
                0 -> title = DefaultValueAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when no title was read.
        if (title == null) {
            missingField(reader, "title")
        }

        return FragmentData.TagValue(title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.TagValue) {
        writer.name("title")
        DefaultValueAdapter6.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
