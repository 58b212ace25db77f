/*
 * Saves a TagIdModel into a Bundle as two strings and rebuilds it, so reads and writes must use
 * the same key.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.ext

import android.os.Bundle
import com.valvorix.common.common_models.domain.tags.TagIdModel

// The id and its type are stored under two keys derived from [key].
fun Bundle.readTagIdModel(key: String = "tag_id_model"): TagIdModel? {
    val value = getString(key + "_value") ?: ""
    // A missing or empty value string yields null.
    if (value.isEmpty()) return null
    val type =
        getString(key + "_type")?.let { TagIdModel.Type.valueOf(it) } ?: TagIdModel.Type.UNKNOWN
    return TagIdModel(tag = value, type = type)
}

fun Bundle.writeTagIdModel(tagIdModel: TagIdModel, key: String = "tag_id_model") {
    putString(key + "_value", tagIdModel.value)
    putString(key + "_type", tagIdModel.type.name)
}
