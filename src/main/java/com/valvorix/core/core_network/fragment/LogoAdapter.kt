/*
 * Reads and writes LogoInfoFragment.Logo in the same way as TagTournamentLogoAdapter. Its single
 * required url field passes through AnyAdapter in both directions, so it keeps whatever JSON value
 * the response holds.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.LogoInfoFragment.Logo

object LogoAdapter : Adapter<Logo> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo {
        var url: Any? = null
        while (true) {
            // Index 0 is "url", and any other selectName result stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without "url" leaves url null, so missingField is reached rather than a Logo
        // being built.
        return Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
