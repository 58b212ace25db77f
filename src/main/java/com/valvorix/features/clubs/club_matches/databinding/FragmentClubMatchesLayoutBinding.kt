/*
 * Looks up the list screen's four views below the given root once in bind() and exposes them as
 * typed fields. A missing id stops binding with a NullPointerException naming the resource. The
 * refresh layout and list ids come from ClubMatchesIds; the bell and search use the same R ids as
 * the container binding.
 */
package com.valvorix.features.clubs.club_matches.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvorix.features.clubs.club_matches.ClubMatchesIds
import com.valvorix.features.clubs.club_matches.R

/**
 * The club matches list (fragment_club_matches_layout): the bell, search, and the refreshable list
 * of filters, matches or the table.
 */
class FragmentClubMatchesLayoutBinding private constructor(
    private val rootView: View,
    val notifications: AppCompatImageView,
    val search: AppCompatImageView,
    val swipeRefresh: SwipeRefreshLayout,
    val rvScreenData: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(rootView: View): FragmentClubMatchesLayoutBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The lookups run in argument order, so the first missing id is the one reported.
            return FragmentClubMatchesLayoutBinding(
                rootView = rootView,
                notifications = find(R.id.club_matches_notifications),
                search = find(R.id.club_matches_search),
                swipeRefresh = find(ClubMatchesIds.swipeRefresh),
                rvScreenData = find(ClubMatchesIds.recyclerMatches),
            )
        }
    }
}
