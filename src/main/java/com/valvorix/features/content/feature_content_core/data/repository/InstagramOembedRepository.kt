/*
 * Fetches embeddable HTML for an Instagram embed block through the Graph instagram_oembed
 * endpoint, in the same way as the Facebook repository. fetch builds the request URL inline, and
 * requestOembed suspends while OkHttp runs the call. InstagramResponseCallback then resumes with a
 * copy of the block carrying the html, or with null after logging any failure.
 */
package com.valvorix.features.content.feature_content_core.data.repository

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.EmbedBlock
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.data.model.OembedResponse
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.domain.repository.InstagramRepository
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class InstagramOembedRepository(
    private val facebookDataProvider: FacebookDataProvider,
    private val json: Json
) : InstagramRepository {
    /**
     * A null source is encoded as an empty string. The access token is the app id and client token
     * joined by a pipe, both read from the provider on every call.
     */
    override suspend fun fetch(embed: EmbedBlock): EmbedBlock? =
        requestOembed(
            "https://graph.facebook.com/v15.0/instagram_oembed?url=${URLEncoder.encode(embed.source.orEmpty(), "UTF-8")}&access_token=${facebookDataProvider.getAppId()}|${facebookDataProvider.getClientToken()}",
            embed
        )

    private suspend fun requestOembed(
        oembedUrl: String,
        embed: EmbedBlock
    ): EmbedBlock? {
        // Each request builds its own OkHttpClient, which the callback shuts down when the call
        // ends.
        return suspendCancellableCoroutine { continuation ->
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(oembedUrl)
                .build()
            client.newCall(request).enqueue(InstagramResponseCallback(
                client,
                continuation,
                embed
            ))
        }
    }

    private inner class InstagramResponseCallback(
        private val client: OkHttpClient,
        private val continuation: CancellableContinuation<EmbedBlock?>,
        private val embed: EmbedBlock
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Shut down first so that this one-off client's threads can end, whatever the outcome.
            client.dispatcher.executorService.shutdown()
            Logger.logException(e)
            // Resuming only while active skips coroutines that were cancelled during the request.
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            client.dispatcher.executorService.shutdown()

            // Unsuccessful responses are closed and answered with null here, before any body is
            // read.
            if (!response.isSuccessful) {
                Logger.logError("Instagram Response not successful")
                response.close()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
                return
            }

            try {
                val facebookResponse = StringBuffer()
                // A null body makes InputStreamReader throw, and the catch turns that into null.
                val reader = BufferedReader(InputStreamReader(response.body?.byteStream()))
                var line = reader.readLine()
                while (line != null) {
                    facebookResponse.append(line)
                    line = reader.readLine()
                }
                reader.close()
                // Any decoding error goes to the catch, which logs it and resumes with null.
                val facebookResult = json.decodeFromString<OembedResponse>(facebookResponse.toString())

                if (continuation.isActive) {
                    // Null or empty html gives null, so callers get a block back only when there
                    // is markup to show.
                    continuation.resume(facebookResult.html?.takeIf { it.isNotEmpty() }?.let {
                        embed.copy(
                            html = it
                        )
                    })
                }
            } catch (e: Exception) {
                Logger.logException(e)
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            } finally {
                // Closing in finally releases the response on both the success and exception
                // paths.
                response.close()
            }
        }
    }
}
