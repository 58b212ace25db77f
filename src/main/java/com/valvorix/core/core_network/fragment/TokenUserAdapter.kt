/*
 * Converts a session object, a required token and an optional user, to and from
 * AuthResult.Session, delegating the user to UserShortDataAdapter; both methods handle only the
 * fields inside an object the caller opens.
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

object TokenUserAdapter : Adapter<AuthResult.Session> {

    private val TOKEN_USER_NAMES = listOf("token", "user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AuthResult.Session {
        var token: String? = null
        var user: AuthResult.User? = null

        // Index 0 is token and 1 is user, per TOKEN_USER_NAMES; reading ends at the object's end
        // or at the first unlisted key.
        while (true) {
            when (reader.selectName(TOKEN_USER_NAMES)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // obj(true) buffers the whole user object before UserShortDataAdapter reads
                    // it.
                    user = UserShortDataAdapter.obj(true)
                        .nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // A session with no token throws via missingField, while a missing user is kept as null.
        return AuthResult.Session(
            token = token ?: missingField(
                reader,
                "token"
            ),
            user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthResult.Session,
    ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("user")
        UserShortDataAdapter.obj(true)
            .nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
