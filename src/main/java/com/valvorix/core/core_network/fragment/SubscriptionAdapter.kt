/*
 * Converts an author's user entry between JSON and AuthorShortInfoFragment.User. Reading matches
 * each key by its position in RESPONSE_FIELDS, and writing puts the keys back in the same order.
 * The "id" and "name" keys are required, and the subscription flag is optional.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SubscriptionAdapter: Adapter<AuthorShortInfoFragment.User> {

  private val RESPONSE_FIELDS = listOf(
    "id",
    "name",
    "hasActiveSubscription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorShortInfoFragment.User {
    var _id: String? = null
    var _name: String? = null
    var _hasActiveSubscription: Boolean? = null
    while(true) {
      // Each branch number must equal its key's position in RESPONSE_FIELDS. If the list were
      // reordered without changing the branches, values would go into the wrong variables.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "id" or "name" throws through missingField. A missing or JSON-null
    // hasActiveSubscription stays null.
    return AuthorShortInfoFragment.User(
      id = _id ?: missingField(reader, "id"),
      name = _name ?: missingField(reader, "name"),
      hasActiveSubscription = _hasActiveSubscription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthorShortInfoFragment.User,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // This key is always written, and it holds JSON null when the flag is null.
    writer.name("hasActiveSubscription")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
  }
}
