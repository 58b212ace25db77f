/*
 * Reads and writes AuthorShortInfoFragment, whose only field, user, is delegated to
 * SubscriptionAdapter. No key is required, so an object without "user", or with a JSON null there,
 * parses to a fragment with a null user.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserFragmentAdapter3 : Adapter<AuthorShortInfoFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorShortInfoFragment {
    var user: AuthorShortInfoFragment.User? = null
    // A repeated "user" key overwrites the earlier value, and any other result ends the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      user = SubscriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return AuthorShortInfoFragment(
        user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthorShortInfoFragment
  ) {
    writer.name("user")
    // A null user is written as an explicit "user": null rather than omitted.
    SubscriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
  }

  private val RESPONSE_NAMES: List<String> = listOf("user")
}
