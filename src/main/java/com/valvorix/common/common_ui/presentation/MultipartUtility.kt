/*
 * Uploads a local image file to a URL as a multipart form POST through OkHttp and returns a URL
 * derived from the upload URL. The public uploadImageWithRetry repeatedly calls the private
 * suspend uploadImage. uploadImage turns OkHttp's asynchronous callback into a coroutine result
 * and uses mediaType to pick the part's content type from the file extension. Each attempt builds
 * and then shuts down its own client.
 */
package com.valvorix.common.common_ui.presentation

import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class MultipartUtility {

    companion object

    /**
     * Takes the text after the last dot and lowercases it, so "photo.JPG" gives "jpg" and
     * image/jpeg. A name with no dot gives an empty extension and null, and so does any extension
     * other than png, jpg or jpeg.
     */
    private fun mediaType(fileName: String): MediaType? {
        return when (fileName.substringAfterLast(delimiter = '.', missingDelimiterValue = "").lowercase()) {
            "png" -> "image/png".toMediaType()
            "jpg", "jpeg" -> "image/jpeg".toMediaType()
            else -> null
        }
    }

    private suspend fun uploadImage(url: String, fileName: String): String {
        return suspendCancellableCoroutine { continuation ->
            if (url.isEmpty()) {
                // An empty url fails straight away, without building a client or a request.
                continuation.resumeWithException(Exception("Image upload empty url"))
            } else {
                // This client is used for a single request; its dispatcher's executor is shut down
                // after the response is handled or when the coroutine is cancelled.
                val client = OkHttpClient()

                val requestBody =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "uploadfile",
                            fileName,
                            File(fileName).asRequestBody(mediaType(fileName = fileName)),
                        )
                        .build()

                val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build()

                val call = client.newCall(request)

                call.enqueue(
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(Exception("Image upload failed"))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                if (response.isSuccessful) {
                                    // Every "upload" in the url becomes "image", so ".../upload/a"
                                    // resumes with ".../image/a".
                                    continuation.resume(url.replace("upload", "image"))
                                } else {
                                    continuation.resumeWithException(Exception("Image upload response not successful"))
                                }
                            } catch (e: Exception) {
                                continuation.resumeWithException(Exception("Image upload response failed ${e.message}"))
                            } finally {
                                response.close()
                                client.dispatcher.executorService.shutdown()
                            }
                        }
                    },
                )

                continuation.invokeOnCancellation {
                    client.dispatcher.executorService.shutdown()
                }
            }
        }
    }

    /**
     * Tries up to attemptsCount times and waits one second after each failure, including the last
     * one. With the default of 4, an upload that keeps failing takes at least four seconds before
     * the final exception. An attemptsCount of zero or less skips the loop and throws at once, and
     * each attempt's own error is dropped.
     */
    suspend fun uploadImageWithRetry(url: String, fileName: String, attemptsCount: Int = 4): String {
        for (i in 1..attemptsCount) {
            try {
                return uploadImage(url = url, fileName = fileName)
            } catch (e: Exception) {
                delay(1.seconds)
            }
        }
        throw Exception("Failed to upload image after $attemptsCount attempts.")
    }
}
