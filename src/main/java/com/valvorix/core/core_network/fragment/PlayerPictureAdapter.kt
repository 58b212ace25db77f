/*
 * Converts TagPersonInfoFragment.Picture to and from a JSON object with a single required main
 * string. The read loop ends as soon as selectName returns anything but 0. A missing main then
 * fails through missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerPictureAdapter : Adapter<TagPersonInfoFragment.Picture> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.Picture {
        var _main: String? = null
        // If main appears twice, the later value overwrites the first.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagPersonInfoFragment.Picture(
            main = _main ?: missingField(reader, "main"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonInfoFragment.Picture) {
        // Only the main key is written; the caller opens and closes the object.
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
