/*
 * Push notification independent of provider: title, body and string data.
 */
package com.valvorix.common.common_main.push.model

data class PushNotificationModel(
    val title: String,
    val body: String,
    val data: Map<String, String>
)
