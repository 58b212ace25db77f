/*
 * Turns the "byUser" JSON object of a GetUserCommentsQuery response into a ByUserData and back.
 * The nested value is handed to PaginatedItemsAdapter2 wrapped by obj(), which handles the braces
 * around the nested object. RESPONSE_NAMES is used only when reading; write emits the same single
 * key itself.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery

internal object ByUserAdapter : Adapter<GetUserCommentsQuery.ByUserData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.ByUserData {
        var byUser: GetUserCommentsQuery.PaginatedItems? = null
        while (true) {
            // selectName returns the position of the next known key in RESPONSE_NAMES, so 0 means
            // "byUser". Any other result ends the loop, which is how the end of the object is
            // detected.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> byUser = PaginatedItemsAdapter2.obj().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // If the key never appeared, byUser is still null here, and missingField raises an error
        // naming "byUser" instead of building a partial object.
        return GetUserCommentsQuery.ByUserData(
            byUser = byUser ?: missingField(reader, "byUser")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.ByUserData) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("byUser")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.ByUserData) {
        writer.name("byUser")
        PaginatedItemsAdapter2.obj().toJson(writer, customScalarAdapters, value.byUser)
    }
}
