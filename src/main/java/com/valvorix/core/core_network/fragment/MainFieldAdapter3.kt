/*
 * Reads and writes PictureFragment.MainField, an object holding only the string key main. fromJson
 * matches keys against RESPONSE_NAMES and stops at the first result that is not index 0; toJson
 * writes the single key back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFieldAdapter3 : Adapter<PictureFragment.MainField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment.MainField {
        var main: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If main was never read, missingField ends parsing with an error naming it, so {"main":
        // "x"} gives MainField(main = "x") and {} fails.
        return main.let { main ->
            PictureFragment.MainField(
                main = main ?: missingField(reader, "main")
            )
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureFragment.MainField): Unit =
        value.run {
            writer.name("main")
            StringAdapter.toJson(writer, customScalarAdapters, main)
        }

    private val RESPONSE_NAMES = listOf<String>(
        "main"
    )
}
