/*
 * Maps a logo object holding one `url` value to and from `PlayersStatFragment.Logo`. The value is
 * handled as an untyped `Any` through `AnyAdapter` rather than as a string. Reading requires
 * `url`, and `write` hands the stored value straight back to `AnyAdapter`.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlAdapter3 : Adapter<PlayersStatFragment.Logo> {
    private val FIELD_NAMES = listOf(
        "url",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayersStatFragment.Logo,
    ) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment.Logo {
        var _url: Any? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // `url` keeps whatever value `AnyAdapter` builds from the JSON, with no check that
                // it is a string. Consumers must inspect its runtime type before using it.
                0 -> _url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A logo object without `url` ends in `missingField`, which throws, so `Logo.url` is never
        // built from an absent key.
        if (_url == null) {
            missingField(reader, "url")
        }

        return PlayersStatFragment.Logo(
            url = _url,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStatFragment.Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
