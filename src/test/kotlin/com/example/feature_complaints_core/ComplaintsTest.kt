/*
 * Tests the complaints interactor against a fake network source, with real settings and
 * dispatchers. A complaint made before user data is set fails with NotAuthException and never
 * reaches the source. After setUserData, a comment complaint forwards its parent post, and a post
 * complaint forwards null parents.
 */
package com.example.feature_complaints_core

import android.app.Application
import com.example.feature_complaints_core.di.ComplaintsCoreComponent
import com.example.feature_complaints_core.di.ComplaintsCoreDependencies
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.source.PostVoteSource
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric with the plain Application class lets Android types resolve in a JVM test without
 * starting the app's own Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComplaintsTest {

    @Test
    fun aReportOfACommentNamesItsPostAReportOfAPostNamesNoneAndBothNeedASignedInUser() = runBlocking {
        val sent = mutableListOf<String>()
        // User data starts out filled with blanks, so the first complaint below is made before any
        // id or token is set.
        val settings = buildSettingsComponent().getUserSettings().apply { setUserData(id = "", name = "", logo = "", token = "") }
        // Only the network source is faked. It records each request as one line of text and always
        // answers OPEN, so the assertions check exactly what the interactor forwards.
        val complaints = ComplaintsCoreComponent.create(object : ComplaintsCoreDependencies {
            override fun getNetworkSource() = object : PostVoteSource {
                override suspend fun makeComplaint(
                    contentId: String, contentType: ContentType, parentContentId: String?,
                    parentContentType: ContentType?, direction: String,
                ): Result2<ComplaintStatus> {
                    sent += "$contentType $contentId in $parentContentType $parentContentId: $direction"
                    return Result2.Success(ComplaintStatus.OPEN)
                }
            }
            override fun getCoroutineDispatchers() = buildAppComponent().dispatchers
            override fun getUserSettings() = settings
        }).getInteractor()

        // This call fails with NotAuthException and never reaches the source, because the final
        // log holds only the two later requests.
        val signedOut = complaints.makeComplaint("c1", ContentType.COMMENT, "p1", ContentType.POST, message = "spam")
        assertTrue((signedOut as Result2.Error).error is NotAuthException)

        settings.setUserData(id = "u1", name = "Fan", logo = "", token = "t")
        assertEquals(ComplaintStatus.OPEN, complaints.makeComplaint("c1", ContentType.COMMENT, "p1", ContentType.POST, message = "spam").getOrThrow())
        // A post complaint leaves out the parent arguments; they reach the source as null and
        // appear in the log as in null null.
        assertEquals(ComplaintStatus.OPEN, complaints.makeComplaint("p2", ContentType.POST, message = "abuse").getOrThrow())
        assertEquals(listOf("COMMENT c1 in POST p1: spam", "POST p2 in null null: abuse"), sent)
    }
}
