/*
 * Converts between JSON and FragmentData2 for the Apollo client. fromJson reads the four known
 * keys into local variables in a loop, requires id and name, and builds the object. toJson writes
 * the same four keys back in a fixed order. Both methods work only on the fields inside an object
 * and never open or close it, so callers wrap this adapter with obj(), as other adapters here do.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FragmentAdapter2 : Adapter<FragmentData2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData2 {
        var id: String? = null
        var name: String? = null
        var tag: TagFragment.Tag? = null
        var logo: WebpLogoFragment.Logo? = null

        // selectName gives the key's index in NAMES, so 0 means "id" and 3 means "logo"; any other
        // result ends the loop. If a key repeats, its later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tag = IdFragmentAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                3 -> logo = ImageWebpAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // missingField throws, so both checks stop the read when a required key is absent; after
        // them the compiler treats id and name as non-null. Absent tag or logo simply stay null.
        if(id == null) {
            missingField(reader, "id")
        }

        if(name == null) {
            missingField(reader, "name")
        }

        return FragmentData2(
            id = id,
            name = name,
            tag = tag,
            logo = logo
        )
    }

    /**
     * Writes every key, including a null tag or logo as JSON null, in the same order as NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        IdFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        ImageWebpAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    private val NAMES: List<String> = listOf("id", "name", "tag", "logo")
}
