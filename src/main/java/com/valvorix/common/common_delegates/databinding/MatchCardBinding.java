/*
 * Binds a layout whose LinearLayout root holds five plain views and three included sub-layouts,
 * exposing the includes as nested binding objects rather than views. inflate creates the tree from
 * LayoutIds.matchCard and defers to bind. bind walks the ids in a fixed order and binds each
 * included layout as soon as its root is found. It throws NullPointerException naming the first
 * missing id, while a failure inside an included layout surfaces from that layout's own bind
 * instead.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class MatchCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView matchImage;

    @NonNull
    public final TextView matchTitle;

    @NonNull
    public final TextView matchSubtitle;

    @NonNull
    public final TextView matchCaption;

    @NonNull
    public final TextView matchExtra;

    @NonNull
    public final ShapeableImageView matchShapeableImage;

    @NonNull
    public final DelegateIconTextBinding matchIconText;

    @NonNull
    public final SmallImageTextBinding matchSmallImageText;

    @NonNull
    public final LinearImageTextBinding matchHeader;

    private MatchCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView matchImage, @NonNull TextView matchTitle, @NonNull TextView matchSubtitle, @NonNull TextView matchCaption, @NonNull TextView matchExtra, @NonNull ShapeableImageView matchShapeableImage, @NonNull DelegateIconTextBinding matchIconText, @NonNull SmallImageTextBinding matchSmallImageText, @NonNull LinearImageTextBinding matchHeader) {
        this.rootLayout = rootLayout;
        this.matchImage = matchImage;
        this.matchTitle = matchTitle;
        this.matchSubtitle = matchSubtitle;
        this.matchCaption = matchCaption;
        this.matchExtra = matchExtra;
        this.matchShapeableImage = matchShapeableImage;
        this.matchIconText = matchIconText;
        this.matchSmallImageText = matchSmallImageText;
        this.matchHeader = matchHeader;
    }

    /**
     * Returns the root passed to the constructor, which is the same view that was handed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is marked @Nullable, but a null parent with attachToParent true reaches
        // parent.addView and throws, so pass false when there is no parent.
        View view = inflater.inflate(LayoutIds.matchCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MatchCardBinding bind(@NonNull View rootView) {
        int id;
        int id1 = ViewIds.matchHeader;
        // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
        // root itself, and returns null when the root is not a ViewGroup.
        View viewLinearImageText = ViewBindings.findChildViewById(rootView, id1);
        if (viewLinearImageText != null) {
            // Binding the include immediately runs its own checks before the remaining lookups. If
            // those checks throw, the exception below is never reached.
            LinearImageTextBinding linearImageTextBinding = LinearImageTextBinding.bind(viewLinearImageText);
            id1 = ViewIds.matchSmallImageText;
            View viewSmallImageText = ViewBindings.findChildViewById(rootView, id1);
            if (viewSmallImageText != null) {
                SmallImageTextBinding smallImageTextBinding = SmallImageTextBinding.bind(viewSmallImageText);
                id1 = ViewIds.matchShapeableImage;
                ShapeableImageView matchShapeableImage = ViewBindings.findChildViewById(rootView, id1);
                if (matchShapeableImage != null) {
                    id1 = ViewIds.matchImage;
                    ImageView matchImage = ViewBindings.findChildViewById(rootView, id1);
                    if (matchImage != null) {
                        id1 = ViewIds.matchIconText;
                        View viewIconText = ViewBindings.findChildViewById(rootView, id1);
                        if (viewIconText != null) {
                            DelegateIconTextBinding delegateIconTextBinding = DelegateIconTextBinding.bind(viewIconText);
                            id1 = ViewIds.matchTitle;
                            TextView matchTitle = ViewBindings.findChildViewById(rootView, id1);
                            if (matchTitle != null) {
                                id1 = ViewIds.matchSubtitle;
                                TextView matchSubtitle = ViewBindings.findChildViewById(rootView, id1);
                                if (matchSubtitle != null) {
                                    id1 = ViewIds.matchCaption;
                                    TextView matchCaption = ViewBindings.findChildViewById(rootView, id1);
                                    if (matchCaption != null) {
                                        id1 = ViewIds.matchExtra;
                                        TextView matchExtra = ViewBindings.findChildViewById(rootView, id1);
                                        if (matchExtra != null) {
                                            // Arguments follow the constructor's parameter order,
                                            // not the lookup order, with the three nested bindings
                                            // passed last.
                                            return new MatchCardBinding((LinearLayout) rootView, matchImage, matchTitle, matchSubtitle, matchCaption, matchExtra, matchShapeableImage, delegateIconTextBinding, smallImageTextBinding, linearImageTextBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id1 holds that lookup's id. For example, a
        // layout lacking matchCaption ends here with id1 equal to ViewIds.matchCaption.
        id = id1;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
