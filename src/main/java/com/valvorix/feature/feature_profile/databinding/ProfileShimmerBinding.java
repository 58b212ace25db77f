/*
 * Binds a loading-placeholder tree whose root is a ShimmerFrameLayout from the Shimmer library.
 * bind requires seven ImageViews, looked up in a fixed order. Each lookup first sets the shared
 * local id, so the thrown NullPointerException names the first image in that order that is
 * missing. No layout is inflated here; callers pass an existing root to bind.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileShimmerBinding implements ViewBinding {
    /**
     * Typed as ShimmerFrameLayout so getRoot can return it without widening, giving callers direct
     * access to the shimmer container.
     */
    private final ShimmerFrameLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView seventhImage;

    private ProfileShimmerBinding(
        ShimmerFrameLayout root,
        ImageView firstImage,
        ImageView secondImage,
        ImageView thirdImage,
        ImageView fourthImage,
        ImageView fifthImage,
        ImageView sixthImage,
        ImageView seventhImage
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
    }

    @NonNull
    public static ProfileShimmerBinding bind(@NonNull View rootView) {
        // The first image is read from ProfileIds.photo, the constant ProfileInfoBinding reads for
        // its ShapeableImageView. Here only ImageView is required, which a ShapeableImageView also
        // satisfies. Changing this constant changes what both bindings find.
        int id = ProfileIds.photo;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            // The remaining six images each use their own constant, read in order from second to
            // seventh.
            id = ProfileIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = ProfileIds.thirdImage;
                ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    id = ProfileIds.fourthImage;
                    ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                    if (fourthImage != null) {
                        id = ProfileIds.fifthImage;
                        ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                        if (fifthImage != null) {
                            id = ProfileIds.sixthImage;
                            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
                            if (sixthImage != null) {
                                id = ProfileIds.seventhImage;
                                ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
                                if (seventhImage != null) {
                                    // Reached only when all seven images exist; a root that is not
                                    // a ShimmerFrameLayout throws ClassCastException at this cast.
                                    return new ProfileShimmerBinding(
                                        (ShimmerFrameLayout) rootView,
                                        firstImage,
                                        secondImage,
                                        thirdImage,
                                        fourthImage,
                                        fifthImage,
                                        sixthImage,
                                        seventhImage
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only sixthImage is absent, the first five lookups pass, id holds
        // ProfileIds.sixthImage, and seventhImage is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the ShimmerFrameLayout received by bind, so callers can use it without casting.
     */
    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }
}
