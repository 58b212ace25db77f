/*
 * Checks that a signed-in user's tap on a match header's bell ends in a server-side subscription.
 * openMatch navigates through the router taken from the app's dependency map, waits for the header
 * fragment tagged "match_header_tag" and its rendered data, and returns the header's view model.
 * The test signs in, opens match 4006 unsubscribed and taps the bell. It then accepts the
 * explanation dialog, grants POST_NOTIFICATIONS and waits for the header to show the subscription.
 * Finally it goes back and reopens the match, so the second header's state comes from a fresh
 * load.
 */
package ru.pelrorex.dinamokiev

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_ui.ViewIds
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 91: a signed-in user taps the bell of a live match's header; the app explains and asks for the
 * notification permission, and once it is granted subscribes the user on the server and the bell shows
 * the subscription, which the match keeps when opened again.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchBellSubscribesTheSignedInUserTest : ProfilePages() {
    /**
     * Waits first for the header's view and then for its rendered data, since the view model's
     * state fills only after the load. Later reads of the returned model see its current state.
     */
    private fun MainActivity.openMatch(router: NavigationRouter, matchId: String): MatchHeaderViewModel {
        router.showMatchScreen(matchId)
        waitFor("the match page") { (screen() as? MatchMainFragment)?.childFragmentManager?.findFragmentByTag("match_header_tag")?.view != null }
        val header = (screen() as MatchMainFragment).childFragmentManager.findFragmentByTag("match_header_tag")!!
        val model = header.viewModel<MatchHeaderViewModel>()
        waitFor("the match's header") { model.container.stateFlow.value.renderedData != null }
        return model
    }

    @Test
    fun matchBellSubscribesTheSignedInUser() {
        val activity = start()
        activity.openProfileTab().signIn()
        // The router comes from the app's dependency map, keyed by the dependencies' class and
        // held behind a javax Provider.
        val router = ((app().dependencies[FeatureTagsMainDependencies::class.java] as Provider<*>).get() as FeatureTagsMainDependencies).navigation
        val header = activity.openMatch(router, "4006")
        // The test needs the match to start unsubscribed, otherwise the bell's tap would not lead
        // to the subscription checked below.
        assertEquals(false, header.container.stateFlow.value.renderedData!!.isUserSubscribed)

        // the bell: the header's last clickable without a text (after the favourite star)
        val root = (activity.screen() as MatchMainFragment).childFragmentManager.findFragmentByTag("match_header_tag")!!.requireView().composeRoot()!!
        // The bell is found as the last clickable node without a text in the merged header tree,
        // so a new text-less clickable after it would change the target.
        root.semanticsOwner.getAllSemanticsNodes(true)
            .last { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the permission's explanation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.singleButton)!!.performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app()).grantPermissions(POST_NOTIFICATIONS)
        // Delivers the grant to the same activity that made the request, with the request code it
        // recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The same header model is polled, so the subscription must reach its state without the
        // match being reopened.
        waitFor("the bell shows the subscription") { header.container.stateFlow.value.renderedData?.isUserSubscribed == true }

        // the server keeps it: the match opened again loads it subscribed
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Reopening builds a new header that loads from the server, so a true here comes from the
        // server's record, not the earlier model.
        assertEquals(true, activity.openMatch(router, "4006").container.stateFlow.value.renderedData!!.isUserSubscribed)
    }
}
