/*
 * Maps a JSON object with newUser and session fields to an AuthResult and back. fromJson reads
 * both fields in any order, passes session, a nested object, to TokenUserAdapter through obj(),
 * and then requires both fields. toJson writes newUser before session.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.AuthResult.Session

object SignInFragmentAdapter : Adapter<AuthResult> {

    /**
     * Indexes 0 and 1 in this list select the branches in fromJson.
     */
    private val RESPONSE_KEYS = listOf("newUser", "session")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthResult {
        var newUser: Boolean? = null
        var session: AuthResult.Session? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A newUser of false is still a present value and passes the null check below.
                0 -> newUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> session = TokenUserAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so past this chain both values are non-null; when both are absent,
        // only newUser is reported.
        if (newUser == null) {
            missingField(reader, "newUser")
        } else if (session == null) {
            missingField(reader, "session")
        }

        return AuthResult(newUser = newUser, session = session)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthResult
    ) {
        writer.name("newUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.newUser)
        writer.name("session")
        TokenUserAdapter.obj().toJson(writer, customScalarAdapters, value.session)
    }
}
