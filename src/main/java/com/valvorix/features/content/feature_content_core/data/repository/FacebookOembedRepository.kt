/*
 * Fetches embeddable HTML for a Facebook content-blocker block. fetch builds the Graph oEmbed URL
 * through FacebookOembedUrlBuilder, using the app id and client token. requestOembed then suspends
 * the coroutine while OkHttp runs the GET on its own thread. FacebookResponseCallback resumes the
 * coroutine at most once, with either a copy of the block carrying the returned html or null.
 * Every failure path yields null after logging: a network error, a non-success status, an
 * unreadable or undecodable body, or html that is missing or empty.
 */
package com.valvorix.features.content.feature_content_core.data.repository

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.data.FacebookOembedUrlBuilder
import com.valvorix.features.content.feature_content_core.data.model.OembedResponse
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.domain.repository.ContentRepository
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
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

class FacebookOembedRepository(
    private val facebookDataProvider: FacebookDataProvider,
    private val json: Json
) : ContentRepository {
    override suspend fun fetch(facebookSource: ContentBlockerBlock): ContentBlockerBlock? =
        requestOembed(
            FacebookOembedUrlBuilder.buildOembedUrl(
                facebookSource = facebookSource,
                appId = facebookDataProvider.getAppId(),
                clientToken = facebookDataProvider.getClientToken()
            ),
            facebookSource
        )

    private suspend fun requestOembed(
        oembedUrl: String,
        facebookSource: ContentBlockerBlock
    ): ContentBlockerBlock? {
        // A fresh OkHttpClient is built for each request and handed to the callback, which shuts
        // its dispatcher down once the call completes.
        return suspendCancellableCoroutine { continuation ->
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(oembedUrl)
                .build()
            client.newCall(request).enqueue(
                FacebookResponseCallback(
                    client,
                    continuation,
                    facebookSource
                )
            )
        }
    }

    private inner class FacebookResponseCallback(
        private val client: OkHttpClient,
        private val continuation: CancellableContinuation<ContentBlockerBlock?>,
        private val facebookSource: ContentBlockerBlock
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Shutting down the executor lets this one-off client's dispatcher threads end instead
            // of lingering, since the client is never reused.
            client.dispatcher.executorService.shutdown()
            Logger.logException(e)
            // The isActive check skips resuming a coroutine that was already cancelled.
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            client.dispatcher.executorService.shutdown()

            // A non-2xx status closes the response right away and returns before the try block, so
            // the finally close below does not run for it.
            if (!response.isSuccessful) {
                Logger.logError("Facebook Response not successful")
                response.close()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
                return
            }

            try {
                val facebookResponse = StringBuffer()
                // If the body is null, InputStreamReader throws a NullPointerException, which the
                // catch below turns into a null result.
                val reader = BufferedReader(InputStreamReader(response.body?.byteStream()))
                var line = reader.readLine()
                // Lines are appended without their line breaks; JSON treats these as whitespace,
                // so decoding is unaffected.
                while (line != null) {
                    facebookResponse.append(line)
                    line = reader.readLine()
                }
                reader.close()
                val facebookResult = json.decodeFromString<OembedResponse>(facebookResponse.toString())

                if (continuation.isActive) {
                    // Html that is null or empty gives null; otherwise the source block is copied
                    // with only its html replaced.
                    continuation.resume(facebookResult.html?.takeIf { it.isNotEmpty() }?.let {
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
                response.close()
            }
        }
    }
}
