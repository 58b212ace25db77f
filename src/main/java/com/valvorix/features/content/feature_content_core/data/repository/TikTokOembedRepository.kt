/*
 * Fetches embeddable HTML for a TikTok link held in a content-blocker block by calling TikTok's
 * oEmbed endpoint, with no access token attached. fetch builds the URL, and requestOembed suspends
 * the coroutine while OkHttp runs the call. TikTokResponseCallback resumes with a copy of the
 * block carrying the html, or with null after logging any network, status or decoding failure.
 */
package com.valvorix.features.content.feature_content_core.data.repository

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.data.model.OembedResponse
import com.valvorix.features.content.feature_content_core.domain.repository.TikTokRepository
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

class TikTokOembedRepository(private val json: Json) : TikTokRepository {

    /**
     * The block's url is form-encoded as UTF-8 so that its own query characters stay inside the
     * url parameter.
     */
    override suspend fun fetch(facebookSource: ContentBlockerBlock): ContentBlockerBlock? =
        requestOembed("https://www.tiktok.com/oembed?url=" + URLEncoder.encode(facebookSource.url, "UTF-8"), facebookSource)

    private suspend fun requestOembed(
        oembedUrl: String,
        facebookSource: ContentBlockerBlock
    ): ContentBlockerBlock? {
        // A new OkHttpClient is made for each call, and the callback shuts its dispatcher down
        // after the response or failure.
        return suspendCancellableCoroutine { continuation ->
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(oembedUrl)
                .build()
            client.newCall(request).enqueue(
                TikTokResponseCallback(
                    client,
                    continuation,
                    facebookSource
                )
            )
        }
    }

    private inner class TikTokResponseCallback(
        private val client: OkHttpClient,
        private val continuation: CancellableContinuation<ContentBlockerBlock?>,
        private val facebookSource: ContentBlockerBlock
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Lets the dispatcher threads of this single-use client end.
            client.dispatcher.executorService.shutdown()
            Logger.logException(e)
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            client.dispatcher.executorService.shutdown()

            // Non-success statuses close the response and resume with null without reading the
            // body.
            if (!response.isSuccessful) {
                Logger.logError("TikTok Response not successful")
                response.close()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
                return
            }

            try {
                val tiktokResponse = StringBuffer()
                // Reading line by line drops line breaks, which JSON ignores, and a null body
                // makes InputStreamReader throw into the catch.
                val reader = BufferedReader(InputStreamReader(response.body?.byteStream()))
                var line = reader.readLine()
                while (line != null) {
                    tiktokResponse.append(line)
                    line = reader.readLine()
                }
                reader.close()
                val tiktokResult = json.decodeFromString<OembedResponse>(tiktokResponse.toString())

                // isActive is false once the coroutine is cancelled, so no result is delivered to
                // it then.
                if (continuation.isActive) {
                    // Empty or missing html yields null; otherwise the copy changes only the html
                    // of the source block.
                    continuation.resume(tiktokResult.html?.takeIf { it.isNotEmpty() }?.let {
                        facebookSource.copy(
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
                // Releases the response on every path that reached the try block.
                response.close()
            }
        }
    }
}
