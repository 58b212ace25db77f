/*
 * Maps a JSON object with optional "city" and "country" keys to UserProfileFragment.Location.
 * Country is a nested object handed to TypenameFragmentAdapter20, and either field may be absent
 * or null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LocationAdapter : Adapter<UserProfileFragment.Location> {

    private val RESPONSE_NAMES = listOf("city", "country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment.Location {
        var city: String? = null
        var country: CountryHolderFragment.Country? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // obj(true) buffers the nested country object so the inner adapter can re-read it.
            // nullable() turns a JSON null into a null country before the inner adapter is
            // reached.
            1 -> country = TypenameFragmentAdapter20.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UserProfileFragment.Location(
          city = city,
          country = country
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserProfileFragment.Location
    ) {
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("country")
        // This uses the same obj(true).nullable() wrapping as reading, so a null country is
        // written as JSON null and a present one gets its own braces.
        TypenameFragmentAdapter20.obj(true).nullable().toJson(writer, customScalarAdapters, value.country)
    }
}
