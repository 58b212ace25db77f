/*
 * Maps the top-level FootballTeamTagPostsFeedQuery.Data object, which holds two required objects.
 * postQueries is read and written by FeedResponseAdapter, and stat by FootballAdapter16. fromJson
 * accepts the two in either order and fails if one is absent, while toJson writes postQueries
 * before stat.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery

public object PostQueriesStatAdapter : Adapter<FootballTeamTagPostsFeedQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagPostsFeedQuery.Data {
    var postQueries_: FootballTeamTagPostsFeedQuery.PostQueries? = null
    var stat_: FootballTeamTagPostsFeedQuery.Stat? = null

    while(true) {
      // 0 and 1 are positions in RESPONSE_NAMES; any other result ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the nested adapter so that it handles the braces of the postQueries object.
        0 -> postQueries_ = FeedResponseAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> stat_ = FootballAdapter16.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val postQueries = postQueries_
    // missingField throws, so a Data lacking either field is rejected before it is built.
    if (postQueries == null) {
      missingField(reader, "postQueries")
    }
    val stat = stat_
    if (stat == null) {
      missingField(reader, "stat")
    }
    return FootballTeamTagPostsFeedQuery.Data(
      postQueries = postQueries,
      stat = stat
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FootballTeamTagPostsFeedQuery.Data,
  ) {
    writer.name("postQueries")
    FeedResponseAdapter.obj().toJson(writer, customScalarAdapters, value.postQueries)
    writer.name("stat")
    FootballAdapter16.obj().toJson(writer, customScalarAdapters,
        value.stat)
  }

  private val RESPONSE_NAMES: List<String> = listOf("postQueries", "stat")
}
