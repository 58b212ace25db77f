/*
 * Maps a sport JSON object with an "id" and a nested "name" object to a SportFragment and back,
 * reading the id through SportIdAdapter and the name object through DefaultValueFragmentAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportFragmentAdapter : Adapter<FragmentData.SportFragment> {
    private val RESPONSE_NAMES = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.SportFragment {
        var id: SportID? = null
        var name: FragmentData.SportName? = null
        // Keys may come in any order; any selectName result outside the two listed indexes ends
        // the loop, and a repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = SportIdAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps the nested adapter so it reads inside the "name" object rather than
                // the outer one.
                1 -> name = DefaultValueFragmentAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField never returns, so each check throws on an absent key and lets id and name
        // be used as non-null below.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        return FragmentData.SportFragment(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.SportFragment) {
        writer.name("id")
        SportIdAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        DefaultValueFragmentAdapter2.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
