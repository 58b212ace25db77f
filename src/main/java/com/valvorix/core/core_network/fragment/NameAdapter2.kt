/*
 * Converts PlayerInformationFragment.CountryOfBirth to and from a JSON object whose only key,
 * "name", is a required string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NameAdapter2 : Adapter<PlayerInformationFragment.CountryOfBirth> {

    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerInformationFragment.CountryOfBirth {
        var name: kotlin.String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If "name" never appears, the loop ends with name still null and missingField throws. A
        // country of birth without a name therefore fails the whole parse rather than producing a
        // value.
        return PlayerInformationFragment.CountryOfBirth(
          name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerInformationFragment.CountryOfBirth
    ) {
        // Only the key and value are written; the caller supplies the object's braces.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
