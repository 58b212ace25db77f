/*
 * Binds a layout with a LinearLayout root that holds a CircleIndicator2, a RecyclerView and a
 * title TextView. inflate creates the tree from LayoutIds.circleIndicator and hands it to bind.
 * bind looks up the three children by id in a fixed order and stops at the first one that is
 * absent. The root is kept twice, as the private root and as the public contentLayout.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

import me.relex.circleindicator.CircleIndicator2;

public final class CircleIndicatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CircleIndicator2 indicator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    private CircleIndicatorBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CircleIndicator2 indicator,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CircleIndicatorBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds that view's
        // id and the exception names it. For example, if the indicator and RecyclerView are found
        // but the title is not, the message carries the resource name of circleIndicatorTitleText.
        int id = ViewIds.circleIndicator;
        CircleIndicator2 indicator = (CircleIndicator2) ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            // The root itself serves as the content layout. A root of any other type throws
            // ClassCastException here, but only after the indicator has been found.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.circleIndicatorTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new CircleIndicatorBinding(contentLayout, indicator, contentLayout, recyclerView, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CircleIndicatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.circleIndicator, parent, false);
        // addView is called on parent directly, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
