/*
 * Decodes SearchQuery.SearchObject, whose concrete type is known only from __typename. The adapter
 * reads that name first and fills onTag only when the type matches Tag, rereading the object
 * through TypenameM8FragmentAdapter. toJson writes __typename and, when onTag is set, the
 * fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.SearchQuery

 object TagAdapter4: Adapter<SearchQuery.SearchObject> {
   private val RESPONSE_NAMES = listOf<String>("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SearchObject {
     var __typename: String? = null
     while(true) {
       when(reader.selectName(RESPONSE_NAMES)) {
         0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }

     // A missing __typename raises IllegalStateException directly, unlike the missingField checks
     // elsewhere, because the type test below needs a non-null name.
     if (__typename == null) throw IllegalStateException("__typename was not found")

     // The Tag fields are only read when the object's type is Tag.
     val onTag = if (possibleTypes("Tag").evaluate(customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
       // Rewinds so TypenameM8FragmentAdapter reads the object from its first name.
       reader.rewind()
       TypenameM8FragmentAdapter.fromJson(reader, customScalarAdapters)
     }
     else {
       // For any other typename, for example Person, onTag stays null and the Tag fields are left
       // unread.
       null
     }

     return SearchQuery.SearchObject(
       __typename = __typename,
       onTag = onTag
     )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
       value: SearchQuery.SearchObject) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
     if (value.onTag != null) {
       // When onTag is null, only __typename is written, so the output matches what fromJson reads
       // back as a non-Tag object.
       TypenameM8FragmentAdapter.toJson(writer, customScalarAdapters, value.onTag)
     }
   }
 }
