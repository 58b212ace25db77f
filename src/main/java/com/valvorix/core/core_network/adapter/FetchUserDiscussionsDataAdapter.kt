/*
 * Maps the object with the single field "fetchUserDiscussionsByThreadIDs" to
 * UserDiscussionsQueries and back. The field is a required list whose elements are each converted
 * by ThreadNotificationAdapter. fromJson loops over the object's names and fails if the list never
 * appeared. toJson writes it under the same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionMainInfoQuery.FetchUserDiscussionsByThreadID
import com.valvorix.core.core_network.DiscussionMainInfoQuery.UserDiscussionsQueries

public object FetchUserDiscussionsDataAdapter : Adapter<UserDiscussionsQueries> {
  private val RESPONSE_NAMES: List<String> = listOf("fetchUserDiscussionsByThreadIDs")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDiscussionsQueries {
    var fetchUserDiscussionsByThreadIDs: List<FetchUserDiscussionsByThreadID>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the nullable() wrappers used elsewhere, neither the list nor its elements are
        // wrapped in nullable() here, and obj() reads each element unbuffered.
        0 -> fetchUserDiscussionsByThreadIDs =
            ThreadNotificationAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An empty JSON array is accepted and gives an empty list; only a missing key reaches
    // missingField, which throws.
    return UserDiscussionsQueries(
      fetchUserDiscussionsByThreadIDs = fetchUserDiscussionsByThreadIDs ?:
          missingField(reader, "fetchUserDiscussionsByThreadIDs")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDiscussionsQueries,
  ) {
    writer.name("fetchUserDiscussionsByThreadIDs")
    ThreadNotificationAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.fetchUserDiscussionsByThreadIDs)
  }
}
