/*
 * Reads and writes PictureFragment's Picture1, an object with the single string field main, using
 * RESPONSE_NAMES as the reader's one-entry lookup.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.PictureFragment.Picture1

object MainFragmentAdapter6 : com.apollographql.apollo.api.Adapter<Picture1> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): Picture1 {
        var main: String? = null
        // With one known name, the loop keeps going only while selectName reports position 0. If
        // main appears more than once, the last value wins.
        while (reader.selectName(MainFragmentAdapter6.RESPONSE_NAMES) == 0) {
            main = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so an object lacking main never yields a Picture1.
        if (main == null) {
            com.apollographql.apollo.api.missingField(reader, "main")
        }
        return Picture1(main = main)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: Picture1
    ) {
        writer.name("main")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_NAMES: List<String> = listOf("main")
}
