/*
 * Converts CommentFragment.CommentUser between JSON and its Kotlin form: a required name string
 * and an optional hasActiveSubscription flag. fromJson fills local variables by the index that
 * selectName returns, so the two keys may arrive in either order, and it checks the required one
 * afterwards. writeValue emits both keys, name first.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerNameSubscriptionAdapter : Adapter<Any> {
    /**
     * Each position in this list drives a when branch in fromJson: 0 is name and 1 is
     * hasActiveSubscription. Reordering the list means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "hasActiveSubscription"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as CommentFragment.CommentUser)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommentFragment.CommentUser {
        var name: String? = null
        var hasActiveSubscription: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only name goes through missingField, which throws when it is absent.
        // hasActiveSubscription passes through as null if it is missing or null.
        return CommentFragment.CommentUser(
            name = name ?: missingField(reader, "name"),
            hasActiveSubscription = hasActiveSubscription
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentFragment.CommentUser
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("hasActiveSubscription")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    }
}
