/*
 * Gives typed access to the views of the club matches container layout, looked up once in bind()
 * from the inflated root. Each required view is searched for by id below the root. The first id
 * not found aborts binding with a NullPointerException naming that id's resource. The premium
 * button is wrapped in a small nested binding, and the fragment container's id comes from
 * ClubMatchesIds rather than R.
 */
package com.valvorix.features.clubs.club_matches.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvorix.features.clubs.club_matches.ClubMatchesIds
import com.valvorix.features.clubs.club_matches.R

/**
 * The club matches container (fragment_club_matches_container): the club and match center tab
 * buttons, the bell, search, the premium block and the tab's fragment container.
 */
class FragmentClubMatchesContainerBinding private constructor(
    private val rootView: View,
    val clubButton: AppCompatImageView,
    val matchCenterButton: View,
    val notifications: AppCompatImageView,
    val search: AppCompatImageView,
    val premiumContainer: View,
    val premiumLayout: PremiumLayoutBinding,
    val fragmentContainer: FragmentContainerView,
) : ViewBinding {

    /**
     * Returns the root passed to bind(), not one of the views found below it.
     */
    override fun getRoot(): View = rootView

    /** The premium block's button. */
    class PremiumLayoutBinding(val premiumBtn: View)

    companion object {
        fun bind(rootView: View): FragmentClubMatchesContainerBinding {
            // Throws on the first id not found, so bind returns nothing and the later ids are not
            // searched for.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentClubMatchesContainerBinding(
                rootView = rootView,
                clubButton = find(R.id.club_matches_club_button),
                matchCenterButton = find(R.id.club_matches_match_center_button),
                notifications = find(R.id.club_matches_notifications),
                search = find(R.id.club_matches_search),
                premiumContainer = find(R.id.club_matches_premium_container),
                premiumLayout = PremiumLayoutBinding(find(R.id.club_matches_premium_button)),
                fragmentContainer = find(ClubMatchesIds.fragmentContainer),
            )
        }
    }
}
