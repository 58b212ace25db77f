/*
 * Maps an object with one required string key, main, to a MainPicture and back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFieldFragmentAdapter : Adapter<CostPlayerCareerFragment.MainPicture> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CostPlayerCareerFragment.MainPicture {
        var main: String? = null

        // The reader must already be inside the object. This loop reads keys until selectName
        // yields an index outside the list.
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing main throws through missingField, so a MainPicture built here always holds a
        // non-null string.
        return CostPlayerCareerFragment.MainPicture(
            main = main ?: missingField(reader, "main"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CostPlayerCareerFragment.MainPicture) {
        writer.name("main")
        // toJson writes only the main key and relies on the caller to open and close the
        // surrounding object.
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
