/*
 * Converts a custom tab JSON object with id, name, hru and a free-form redirect value to and from
 * CustomTabFragment2. fromJson collects the fields in any order and then requires the three
 * strings, while toJson writes all four names in a fixed order. Neither method begins or ends the
 * object, so the reader or writer must already be positioned inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object HruRedirectAdapter : Adapter<CustomTabFragment2> {
    /**
     * The index in this list is what selectName returns, so its order must match the branches of
     * the when in fromJson.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "name", "hru", "redirect")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CustomTabFragment2 {
        var id: String? = null
        var name: String? = null
        var hru: String? = null
        var redirect: Any? = null
        // Loops until selectName gives an index outside 0..3; a repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hru = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> redirect = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so only a response carrying id, name and hru reaches the
        // constructor, while redirect may stay null.
        if (id == null) missingField(reader, "id")
        if (name == null) missingField(reader, "name")
        if (hru == null) missingField(reader, "hru")
        return CustomTabFragment2(
            id = id,
            name = name,
            hru = hru,
            redirect = redirect,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CustomTabFragment2,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("hru")
        StringAdapter.toJson(writer, customScalarAdapters, value.hru)
        writer.name("redirect")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.redirect)
    }
}
