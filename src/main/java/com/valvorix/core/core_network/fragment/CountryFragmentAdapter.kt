/*
 * Turns a JSON object with code, name and picture fields into a CountryFragment and back. fromJson
 * reads the fields in whatever order they arrive, keeps each in a nullable local, then fails if
 * any is absent, while toJson writes the three fields in a fixed order. The picture value is
 * handed to MainNameAdapter2 wrapped by obj(), which deals with the nested object's braces.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CountryFragmentAdapter : Adapter<CountryFragment> {

    /**
     * The position of each key here is the index selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    private val RESPONSE_KEYS = listOf("code", "name", "picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountryFragment {
        var code: String? = null
        var name: String? = null
        var picture: Picture? = null

        // Keeps reading until selectName gives an index outside 0..2, which ends the field scan.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> picture = MainNameAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so only the first absent field is reported, and past this chain all
        // three locals are known non-null for the constructor.
        if (code == null) {
            missingField(reader, "code")
        } else if (name == null) {
            missingField(reader, "name")
        } else if (picture == null) {
            missingField(reader, "picture")
        }

        return CountryFragment(code = code, name = name, picture = picture)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CountryFragment
    ) {
        // Only field names and values are written here; the enclosing object braces must already
        // be open on the writer.
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        MainNameAdapter2.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
