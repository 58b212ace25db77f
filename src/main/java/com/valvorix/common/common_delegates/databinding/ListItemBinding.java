/*
 * Binds a layout rooted at a LinearLayout with two shapeable images, a RecyclerView and four text
 * views. It offers bind but no inflate, and ContainerBinding calls it on the view of its included
 * layout. bind looks up the seven children in order. When any lookup returns null, it throws and
 * names the first missing id.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.ViewIds;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView listFirstText;

    @NonNull
    public final TextView listSecondText;

    /**
     * firstImage and secondImage are resolved with the same ViewIds.firstImage and
     * ViewIds.secondImage ids that ImagePairBinding uses.
     */
    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final ShapeableImageView secondImage;

    @NonNull
    public final TextView listThirdText;

    @NonNull
    public final TextView listFourthText;

    /**
     * Constructor parameters put the images before the RecyclerView, unlike the field order; bind
     * follows this parameter order.
     */
    private ListItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeableImageView firstImage,
        @NonNull ShapeableImageView secondImage,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView listFirstText,
        @NonNull TextView listSecondText,
        @NonNull TextView listThirdText,
        @NonNull TextView listFourthText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.listFirstText = listFirstText;
        this.listSecondText = listSecondText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.listThirdText = listThirdText;
        this.listFourthText = listFourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes an already inflated view, e.g. the included view ContainerBinding finds by
     * ViewIds.includedBinding.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the child that was absent; if the
        // RecyclerView is missing, the four text views are never looked up and the message names
        // ViewIds.recyclerView.
        int id;
        missingId:
        {
            id = ViewIds.firstImage;
            ShapeableImageView firstImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            ShapeableImageView secondImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.listFirstText;
            TextView listFirstText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (listFirstText == null) {
                break missingId;
            }

            id = ViewIds.listSecondText;
            TextView listSecondText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (listSecondText == null) {
                break missingId;
            }

            id = ViewIds.listThirdText;
            TextView listThirdText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (listThirdText == null) {
                break missingId;
            }

            id = ViewIds.listFourthText;
            TextView listFourthText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (listFourthText == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout; when called from
            // ContainerBinding, the included layout's root must therefore be one.
            return new ListItemBinding(
                (LinearLayout) rootView,
                firstImage,
                secondImage,
                recyclerView,
                listFirstText,
                listSecondText,
                listThirdText,
                listFourthText
            );
        }
        // Reached only via a break; the resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
