/*
 * Binds the club team screen to typed views. bind searches the root for the header, avatar, pager,
 * tab container, close button and tab layout, and builds the object only when all six exist. The
 * header is not kept as a raw view: it is wrapped in its own LinearLayoutBinding, so its children
 * are reached through teamHeader. A missing view ends in a NullPointerException that names the
 * absent id.
 */
package com.valvorix.features.clubs.club_app_team.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.clubs.club_app_team.ClubAppTeamViewIds;

public final class ClubAppTeamFragmentBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;
    public final LinearLayoutBinding teamHeader;
    public final AppCompatImageView avatarImage;
    public final ViewPager2 viewPager;
    public final FrameLayout tabContainer;
    public final AppCompatImageView closeButton;
    public final TabLayout tabLayout;

    private ClubAppTeamFragmentBinding(LinearLayoutCompat linearLayoutCompat, LinearLayoutBinding linearLayoutBinding, AppCompatImageView avatarImageView, ViewPager2 viewPager2, FrameLayout frameLayout, AppCompatImageView closeButtonView, TabLayout tabLayout) {
        this.rootView = linearLayoutCompat;
        this.teamHeader = linearLayoutBinding;
        this.avatarImage = avatarImageView;
        this.viewPager = viewPager2;
        this.tabContainer = frameLayout;
        this.closeButton = closeButtonView;
        this.tabLayout = tabLayout;
    }

    public static ClubAppTeamFragmentBinding bind(View view) {
        // id is updated before every lookup. For example, if the pager is missing, id holds
        // pagerId when the nested checks fall through, and the message names that view rather than
        // the header or avatar.
        int id = ClubAppTeamViewIds.teamHeaderId;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header is bound as soon as it is found, before the other five lookups. Any
            // failure inside LinearLayoutBinding.bind therefore surfaces before the rest of the
            // views are checked.
            LinearLayoutBinding bind = LinearLayoutBinding.bind(headerView);
            id = ClubAppTeamViewIds.avatarId;
            AppCompatImageView avatarImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImageView != null) {
                id = ClubAppTeamViewIds.pagerId;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    id = ClubAppTeamViewIds.tabContainerId;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = ClubAppTeamViewIds.closeButtonId;
                        AppCompatImageView closeButtonView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (closeButtonView != null) {
                            id = ClubAppTeamViewIds.tabLayoutId;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                // The root is cast to LinearLayoutCompat, so the layout's
                                // top-level element must be of that type.
                                return new ClubAppTeamFragmentBinding((LinearLayoutCompat) view, bind, avatarImageView, viewPager2, frameLayout, closeButtonView, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six null checks fails. The resource name comes from id as
        // it stood at that check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
