/*
 * Converts the Picture object of RefereeStatFragment between JSON and its model, which has one
 * required string field, main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object MainFragmentAdapter4 : Adapter<RefereeStatFragment.Picture> {

    /**
     * Names that selectName matches against; index 0 maps to main.
     */
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefereeStatFragment.Picture {
        var main: String? = null

        // The loop ends on any selectName result other than 0.
        l@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@l
            }
        }

        // If main was never read, missingField fails the parse rather than building a Picture.
        return RefereeStatFragment.Picture(
            main = main ?: missingField(
                reader,
                "main"
            )
        )
    }

    /**
     * Writes only the field; the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefereeStatFragment.Picture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
