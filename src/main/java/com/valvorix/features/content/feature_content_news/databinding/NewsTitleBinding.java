/*
 * Binds the details layout to a nested CommonHeaderBinding and to the title, subtitle and body
 * TextViews. inflate creates the view and passes it to bind. bind checks the header container
 * first and then each text view in a fixed order, stopping at the first one that is absent.
 * Success gives one binding over a ConstraintLayout root, and any absent view ends in a
 * NullPointerException naming that resource.
 */
package com.valvorix.features.content.feature_content_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.CommonHeaderBinding;
import com.valvorix.features.content.feature_content_news.ContentNewsIds;
import com.valvorix.features.content.feature_content_news.NewsLayoutIds;

public final class NewsTitleBinding implements ViewBinding {
    public final CommonHeaderBinding headerBinding;
    public final TextView bodyView;
    public final TextView subtitleView;
    public final TextView titleView;
    private final ConstraintLayout rootView;

    private NewsTitleBinding(ConstraintLayout root, CommonHeaderBinding headerBinding, TextView titleView, TextView subtitleView, TextView bodyView) {
        this.rootView = root;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NewsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view manually, so a null parent works only when
        // attachToParent is false.
        View view = inflater.inflate(NewsLayoutIds.detailsLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NewsTitleBinding bind(View rootView) {
        int id = ContentNewsIds.headerContainerId;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // The header binding is created before the text views are checked, so it is discarded
            // if any later lookup fails.
            CommonHeaderBinding headerBinding = CommonHeaderBinding.bind(headerView);
            int childId = ContentNewsIds.titleId;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, childId);
            if (titleView != null) {
                childId = ContentNewsIds.subtitleId;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, childId);
                if (subtitleView != null) {
                    childId = ContentNewsIds.bodyId;
                    TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, childId);
                    if (bodyView != null) {
                        return new NewsTitleBinding((ConstraintLayout) rootView, headerBinding, titleView, subtitleView, bodyView);
                    }
                }
            }
            // childId holds the last ID tried, which is the missing one. For example, if header,
            // title and subtitle are found but body is null, childId stays at bodyId and the
            // message reports it; a missing header skips this line and keeps headerContainerId.
            id = childId;
        }
        // This line is reached only when a lookup returned null, so id always names a view that is
        // missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
