/*
 * Writes the fields of an EditProfileMutation as JSON names and values into an object the caller
 * has already opened. The four Optional fields are written only when present, while nickname is
 * written on every call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.EditProfileMutation

object ProfileInputAdapter {
    fun ProfileInputMapper(writer: JsonWriter, value: EditProfileMutation, customScalarAdapters: CustomScalarAdapters, withNulls: Boolean) {
        // An Absent field writes nothing, while Present(null) writes the key with a JSON null. For
        // example, city = Optional.Present(null) gives "city": null, and city = Optional.Absent
        // leaves the key out.
        if (value.avatar is Optional.Present) {
            writer.name("avatar")
            // present() unwraps the Optional.Present, and NullableAnyAdapter then writes the
            // avatar value.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.avatar)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode)
        }
        if (value.bio is Optional.Present) {
            writer.name("bio")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bio)
        }
        // nickname is not an Optional, so it is sent on every call, and StringAdapter expects a
        // non-null string.
        writer.name("nickname")
        StringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }
}
