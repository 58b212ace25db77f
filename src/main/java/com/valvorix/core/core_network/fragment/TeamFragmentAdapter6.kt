/*
 * Converts MatchInfoFragment to and from JSON. fromJson reads up to five fields in whatever order
 * they arrive and checks that name, capacity and city were present before building the model. tag
 * and country are optional nested objects. toJson writes all five fields in a fixed order, writing
 * JSON null for an absent tag or country.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object TeamFragmentAdapter6 : Adapter<MatchInfoFragment> {

    /**
     * A name's position in this list is the index that selectName returns and that the when below
     * dispatches on.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "tag", "capacity", "country", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment {
        var name: String? = null
        var tag: MatchInfoFragment.Item? = null
        var capacity: Int? = null
        var country: MatchInfoFragment.NameField? = null
        var city: String? = null

        l@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the braces of the nested object and nullable() accepts JSON null,
                // so tag stays null whether absent or null.
                1 -> tag = TitledItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> capacity = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> country = NameFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@l
            }
        }

        // These checks test for null, not zero or empty. A capacity of 0 is accepted, while a
        // response holding only name and city fails in missingField for capacity.
        return MatchInfoFragment(
            name = name ?: missingField(
                reader,
                "name"
            ),
            tag = tag,
            capacity = capacity ?: missingField(
                reader,
                "capacity"
            ),
            country = country,
            city = city ?: missingField(
                reader,
                "city"
            )
        )
    }

    /**
     * Writes the fields into an object the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TitledItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("capacity")
        IntAdapter.toJson(writer, customScalarAdapters, value.capacity)
        writer.name("country")
        NameFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.country)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
}
