/*
 * Converts one feed item of TagsMainFeedFirstLoadQuery, which may be a News or a Post, between
 * JSON and TagsMainFeedFirstLoadQuery.Item. fromJson reads __typename first, then tests each of
 * the two fragment conditions against it. On a match it rewinds and parses the same object with
 * that fragment's adapter; a fragment that does not match stays null. write emits __typename and
 * then the fields of whichever fragments are present into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery
import com.valvorix.core.core_network.fragment.ArticleAdapter
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.NewsItemAdapter
import com.valvorix.core.core_network.fragment.PostContentFeedFragment

object UnionNewsPostAdapter : com.apollographql.apollo.api.Adapter<TagsMainFeedFirstLoadQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): TagsMainFeedFirstLoadQuery.Item {
  var __typename:String? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // The type tests below need the type name, so an object without __typename fails here with an
  // IllegalStateException before any fragment is read.
  check(__typename != null) {
   "__typename was not found"
  }
  // Each fragment is read only when the type condition matches
  var newsContentFeedFragment:NewsContentFeedFragment? = null
  // possibleTypes("News") matches when __typename is "News". For example, "Post" skips this branch
  // and leaves newsContentFeedFragment null. Each branch rewinds on its own, so neither depends on
  // where the other left the reader.
  if(com.apollographql.apollo.api.possibleTypes("News").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
   reader.rewind()
   newsContentFeedFragment = NewsItemAdapter.fromJson(reader,customScalarAdapters)
  }
  var postContentFeedFragment:PostContentFeedFragment? = null
  if(com.apollographql.apollo.api.possibleTypes("Post").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
   reader.rewind()
   postContentFeedFragment = ArticleAdapter.fromJson(reader,customScalarAdapters)
  }
  // A typename matching neither condition yields an Item with both fragments null.
  return TagsMainFeedFirstLoadQuery.Item(__typename!!, newsContentFeedFragment,postContentFeedFragment)
 }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: TagsMainFeedFirstLoadQuery.Item) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("__typename")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: TagsMainFeedFirstLoadQuery.Item) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  // Only non-null fragments are written. An Item read from a "News" object therefore writes back
  // just __typename and the News fragment's fields.
  if (value.newsContentFeedFragment!= null){NewsItemAdapter.toJson(writer,customScalarAdapters,value.newsContentFeedFragment)}
  if (value.postContentFeedFragment!= null){ArticleAdapter.toJson(writer,customScalarAdapters,value.postContentFeedFragment)}
  }
  
}
