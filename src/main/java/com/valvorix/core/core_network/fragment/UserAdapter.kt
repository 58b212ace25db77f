/*
 * Converts an author info fragment between JSON and its model. The fragment wraps one optional
 * user object, which is read and written through UserAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object UserAdapter : Adapter<AuthorFullInfoFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFullInfoFragment {
        var user: AuthorFullInfoFragment.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() maps the nested user object, and nullable() lets a JSON null through as a
                // null user.
                0 -> user = UserAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so an absent user key gives a fragment whose user
        // is null.
        return AuthorFullInfoFragment(
        user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AuthorFullInfoFragment,
    ) {
        writer.name("user")
        UserAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
    value.user)
    }
}
