/*
 * Binding for transferCardLayout: a FrameLayout root with nine required children, covering an
 * icons view, a container, text views, a FlexboxLayout for tags and an info layout. bind looks
 * them up strictly in field order and stops at the first null. After that first miss it reaches
 * one shared throw, so only one missing id is ever reported even if several are absent. inflate
 * always inflates detached, attaches on request, then binds, so the card root is what gets
 * checked.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class TransferCardBinding implements ViewBinding {
    /**
     * Public handles for each card child; all are guaranteed non-null once construction succeeds.
     */
    public final JoinedCircleIconsView iconsView;
    public final ConstraintLayout layoutContainer;
    public final AppCompatTextView titleView;
    public final AppCompatTextView secondaryValueView;
    public final AppCompatTextView valueView;
    public final FlexboxLayout tagsLayout;
    public final AppCompatTextView captionView;
    public final LinearLayoutCompat infoLayout;
    public final AppCompatTextView footerView;
    private final FrameLayout rootView;

    private TransferCardBinding(
            FrameLayout rootView,
            JoinedCircleIconsView iconsView,
            ConstraintLayout layoutContainer,
            AppCompatTextView titleView,
            AppCompatTextView secondaryValueView,
            AppCompatTextView valueView,
            FlexboxLayout tagsLayout,
            AppCompatTextView captionView,
            LinearLayoutCompat infoLayout,
            AppCompatTextView footerView
    ) {
        this.rootView = rootView;
        this.iconsView = iconsView;
        this.layoutContainer = layoutContainer;
        this.titleView = titleView;
        this.secondaryValueView = secondaryValueView;
        this.valueView = valueView;
        this.tagsLayout = tagsLayout;
        this.captionView = captionView;
        this.infoLayout = infoLayout;
        this.footerView = footerView;
    }

    public static TransferCardBinding bind(View view) {
        // Lookup order is iconsView, layout, title, subtitle, valueText, tagsFlexbox, captionText,
        // infoLayout, footerText. Example: if title and footerText are both missing, the chain
        // stops at title, id still holds TransferIds.title, and only that is reported.
        int id = TransferIds.iconsView;
        JoinedCircleIconsView iconsView = (JoinedCircleIconsView) ViewBindings.findChildViewById(view, id);
        if (iconsView != null) {
            id = TransferIds.layout;
            ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutContainer != null) {
                id = TransferIds.title;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    // The subtitle id fills the field named secondaryValueView; the field names do
                    // not all match their ids.
                    id = TransferIds.subtitle;
                    AppCompatTextView secondaryValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (secondaryValueView != null) {
                        id = TransferIds.valueText;
                        AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (valueView != null) {
                            id = TransferIds.tagsFlexbox;
                            FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                            if (tagsLayout != null) {
                                // captionText is the same id TransferIconItemBinding uses, so both
                                // layouts must declare a text view with it.
                                id = TransferIds.captionText;
                                AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (captionView != null) {
                                    id = TransferIds.infoLayout;
                                    LinearLayoutCompat infoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                    if (infoLayout != null) {
                                        id = TransferIds.footerText;
                                        AppCompatTextView footerView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (footerView != null) {
                                            // The root is cast to FrameLayout; every child cast
                                            // above has likewise already succeeded by this point.
                                            return new TransferCardBinding((FrameLayout) view, iconsView, layoutContainer, titleView,
                                                    secondaryValueView, valueView, tagsLayout, captionView,
                                                    infoLayout, footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for all nine failures; id holds whichever lookup returned null first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TransferCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate returns the card root. When attachToParent is true, parent must be
        // non-null or addView throws.
        View v = inflater.inflate(TransferLayouts.transferCardLayout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
