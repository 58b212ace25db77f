/*
 * Maps a CountryPicture object to and from JSON. The object has one required string field, main.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.CountryPicture

object PictureFieldsAdapter : Adapter<CountryPicture> {
    private val RESPONSE_NAMES = listOf(
        "main"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountryPicture {
        var main: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // StringAdapter is used without a nullable() wrapper, so main is read as a plain
            // string.
            0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // When main never appears, missingField throws, so every CountryPicture that is returned
        // holds a string.
        return CountryPicture(
          main = main ?: missingField(reader, "main")
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CountryPicture
    ) {
        writer.name("main")
        // toJson always writes main, so its output reads back through fromJson without reaching
        // missingField.
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
      }
}
