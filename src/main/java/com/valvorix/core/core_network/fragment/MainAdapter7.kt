/*
 * Maps an object with a single required `main` string to and from `PictureFragment.Picture`.
 * Reading loops over the names this adapter knows and stops on any other result from `selectName`.
 * `write` emits the same single name, leaving the enclosing braces to whoever wraps it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainAdapter7 : Adapter<PictureFragment.Picture> {
    private val FIELD_NAMES = listOf(
        "main",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureFragment.Picture) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment.Picture {
        var _main: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // `main` is mandatory. An object lacking it ends in `missingField`, which throws, so a
        // `Picture` is never built with a missing value.
        if (_main == null) {
            missingField(reader, "main")
        }

        return PictureFragment.Picture(
            main = _main,
        )
    }

    /**
     * `write` emits just the `main` entry and leaves the surrounding object braces to its caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureFragment.Picture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
