/*
 * Reads and writes Posts, whose only field "feed" is nullable. The nested object goes through
 * TypenameWithFragmentAdapter3, wrapped as buffered and nullable, so a JSON null yields a null
 * feed.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedEditorialQuery.Feed
import com.valvorix.core.core_network.PostsFeedEditorialQuery.Posts

public object FeedAdapter7 : Adapter<Posts> {
  private val RESPONSE_NAMES: List<String> = listOf("feed")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Posts {
    var feed: Feed? = null

    // selectName skips names outside RESPONSE_NAMES and returns -1 once the object has no more
    // names, which ends the loop; index 0 is "feed".
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->  feed = TypenameWithFragmentAdapter3.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No missingField check here: an absent "feed" key leaves feed null, the same as an explicit
    // null.
    return Posts(feed)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Posts,
  ) {
    writer.name("feed")
    TypenameWithFragmentAdapter3.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.feed)
  }
}
