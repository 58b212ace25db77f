/*
 * Turns the JSON strings posted by the editor page into WebViewEvent values, and returns null when
 * a payload should produce no event. Malformed JSON makes the JSONObject constructor throw
 * JSONException, which goes up to the caller.
 */
package com.valvorix.feature_post_editor.presentation.web_view_control

import org.json.JSONObject

class WebModelParser {

    fun parsePublishStatus(jsonData: String): WebViewEvent? {
        val json = JSONObject(jsonData)
        val isOK = json.optBoolean(KEY_IS_OK)
        val postStatus = json.optString(KEY_POST_STATUS)
        val articleId = json.optString(KEY_ARTICLE_ID)
        // Missing keys read as false or empty, so all three checks must pass; for example
        // {"isOK":true,"postStatus":"PUBLISHED","articleID":""} gives null because the id is
        // blank.
        return if (isOK && postStatus == PUBLISHED_STATUS && articleId.isNotBlank()) {
            WebViewEvent.PostPublished(articleId)
        } else null
    }

    fun parseWebPageStatus(jsonData: String): WebViewEvent? {
        val json = JSONObject(jsonData)
        val isOK = json.optBoolean(KEY_IS_OK)

        // An error object whose id is WAITING suppresses the event, whatever the type or isOK say.
        if (json.optJSONObject(KEY_ERROR)?.optString(KEY_ERROR_ID) == WAITING_ERROR) return null

        return when (json.optString(KEY_TYPE)) {
            REMOVE_POST_TYPE -> if (isOK) WebViewEvent.PostRemoved else null
            // A failed GET_POST is reported as PostLoadFailed, while a failed REMOVE_POST produces
            // no event.
            GET_POST_TYPE -> if (isOK) WebViewEvent.PostLoaded else WebViewEvent.PostLoadFailed
            else -> null
        }
    }

    private companion object {
        const val KEY_ERROR = "error"
        const val KEY_IS_OK = "isOK"
        const val KEY_POST_STATUS = "postStatus"
        const val KEY_ARTICLE_ID = "articleID"
        const val KEY_ERROR_ID = "id"
        const val KEY_TYPE = "type"
        const val PUBLISHED_STATUS = "PUBLISHED"
        const val WAITING_ERROR = "WAITING"
        const val REMOVE_POST_TYPE = "REMOVE_POST"
        const val GET_POST_TYPE = "GET_POST"
    }
}
