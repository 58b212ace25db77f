/*
 * Binds an already inflated club feed content layout to typed fields: a FrameLayout root plus
 * three included sub-layouts, each wrapped in its own binding. The static bind method is the only
 * way to build an instance; it finds each included child by an id from ClubFeedViewIds, binds it,
 * and either returns the full binding or throws naming the first id it could not find.
 */
package com.valvorix.features.clubs.club_feed.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.CircleIndicatorBinding;
import com.valvorix.common.common_delegates.databinding.FabFrameBinding;
import com.valvorix.features.clubs.club_feed.ClubFeedViewIds;

public final class ClubFeedContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CircleIndicatorBinding stateBinding;
    @NonNull
    public final FabFrameBinding headerBinding;
    @NonNull
    public final ClubFeedShimmerBinding shimmerBinding;

    private ClubFeedContentBinding(
        @NonNull FrameLayout rootView,
        @NonNull CircleIndicatorBinding stateBinding,
        @NonNull FabFrameBinding headerBinding,
        @NonNull ClubFeedShimmerBinding shimmerBinding
    ) {
        this.rootView = rootView;
        this.stateBinding = stateBinding;
        this.headerBinding = headerBinding;
        this.shimmerBinding = shimmerBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubFeedContentBinding bind(@NonNull View view) {
        // Looks up every required child; the first missing id is reported below.
        int id;
        // The labeled block lets any failed lookup fall out to the shared error path with id still
        // set to the id that failed; success returns from inside.
        missingId: {
            id = ClubFeedViewIds.includedHeaderId;;
            View includedHeader = ViewBindings.findChildViewById(view, id);
            if (includedHeader != null) {
                // The child found at includedHeaderId is bound as a CircleIndicatorBinding and
                // stored in stateBinding.
                CircleIndicatorBinding stateBinding = CircleIndicatorBinding.bind(includedHeader);
                id = ClubFeedViewIds.includedStateId;;
                View includedState = ViewBindings.findChildViewById(view, id);
                if (includedState != null) {
                    FabFrameBinding headerBinding = FabFrameBinding.bind(includedState);
                    id = ClubFeedViewIds.includedContentId;;
                    View includedContent = ViewBindings.findChildViewById(view, id);
                    if (includedContent != null) {
                        ClubFeedShimmerBinding shimmerBinding = ClubFeedShimmerBinding.bind(includedContent);
                        // The root view itself must be a FrameLayout, otherwise this cast throws
                        // ClassCastException.
                        return new ClubFeedContentBinding((FrameLayout) view, stateBinding,
                            headerBinding, shimmerBinding);
                    }
                }
            }
            break missingId;
        }
        // For example, if only includedContentId is absent, id holds it here and the message ends
        // with that id's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
