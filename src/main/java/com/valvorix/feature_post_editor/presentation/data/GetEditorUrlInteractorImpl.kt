/*
 * Builds the URL of the mobile post editor web page. It first reads the stored language from
 * PostDraftStore, then picks a host and path according to the current app type, and finally
 * appends either the caller's language code or a tag fragment. A failed language read passes
 * through flatMapSuspend unchanged. The per-app-type builder, including the suspending team tag
 * lookup in fetchIntUrl, runs inside resultHandler.catchingResult, which turns its outcome into
 * the Result2 that publishPost returns.
 */
package com.valvorix.feature_post_editor.presentation.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.feature_post_editor.presentation.domain.PostDraftStore
import com.valvorix.feature_post_editor.presentation.domain.PostPublisher

internal class GetEditorUrlInteractorImpl(
    private val appTypeHolder: AppTypeHolder,
    private val postEditorRepository: PostDraftStore,
    private val resultHandler: ResultHandler,
) : PostPublisher {
    override suspend fun publishPost(
        languageCode: String,
    ): Result2<String> {
        return postEditorRepository.getLanguage()
            .flatMapSuspend { language ->
                resultHandler.catchingResult {
                    when (appTypeHolder.appType) {
                        AppType.VALVORIX_BY -> buildByUrl(language)
                        // These four app types share the UA host; any app type not listed falls to
                        // fetchIntUrl, which needs a network-backed tag lookup.
                        AppType.VALVORIX_UA, AppType.FOOTBALL_UA, AppType.SHAKHTAR, AppType.DYNAMO_KYIV -> buildUaUrl(language)
                        else -> fetchIntUrl(language)
                    }
                }
            }.map { url -> buildUrl(languageCode, url) }
    }

    /**
     * For languageCode "en", ".../blogs/create-post-mobile" becomes
     * ".../blogs/create-post-mobile/en". For an empty code it gets the tag suffix instead, so the
     * tag fragment and the language path never appear together.
     */
    private fun buildUrl(languageCode: String, url: String): String {
        return if (languageCode.isEmpty()) {
            "$url${getTagsSuffix()}"
        } else {
            "$url/$languageCode"
        }
    }

    /**
     * Only LanguageValue.BE adds the "/be" path segment; every other language uses the host root.
     */
    private fun buildByUrl(value: LanguageValue): String = "https://by.newsportal.example${if (value == LanguageValue.BE) "/be" else ""}/blogs/create-post-mobile"

    /**
     * If getTagHru fails, getOrThrow throws here, and the throw lands inside the catchingResult
     * block in publishPost.
     */
    private suspend fun fetchIntUrl(value: LanguageValue): String {
        val teamId = postEditorRepository.getTagHru(
            tagId = appTypeHolder.appType.teamTagId
        ).getOrThrow()
        return "https://newsportal.example/${value.languageCode}/clubs/$teamId/blogs/create-post-mobile"
    }

    /**
     * For a CLUB group app, an empty language code yields "#tags=" followed by the app type's
     * teamTagId; every other group gets no suffix.
     */
    private fun getTagsSuffix(): String {
        return if (appTypeHolder.appTypeGroup == AppTypeGroup.CLUB) {
            "#tags=${appTypeHolder.appType.teamTagId}"
        } else {
            ""
        }
    }

    /**
     * Only LanguageValue.UK adds the "/uk" path segment; every other language uses the host root.
     */
    private fun buildUaUrl(value: LanguageValue): String = "https://ua.newsportal.example${if (value == LanguageValue.UK) "/uk" else ""}/blogs/create-post-mobile"

}
