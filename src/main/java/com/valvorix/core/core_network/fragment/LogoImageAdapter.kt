/*
 * Converts an object with one required string field, main, into MatchTournamentFragment.LogoImage
 * and back. Any selectName result other than 0 ends the read loop, and the value is built only
 * after that.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LogoImageAdapter : Adapter<MatchTournamentFragment.LogoImage> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment.LogoImage {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If main never appeared, missingField throws instead of building a logo with no value. An
        // empty string is still accepted.
        return MatchTournamentFragment.LogoImage(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTournamentFragment.LogoImage) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
