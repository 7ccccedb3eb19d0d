/*
 * Binds the view_league_move layout, rooted in a ConstraintLayout, to eight typed children: image
 * views, text views and a ConstraintLayout Group. inflate builds the tree and always passes its
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor.
 * If any lookup fails, bind throws, naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewLeagueMoveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView moveIcon;

    /**
     * A ConstraintLayout Group helper, not a container. Setting its visibility applies to the
     * views it references, while it holds no children of its own.
     */
    @NonNull
    public final Group offer;

    /**
     * offerAmount and priceTag are separate views, each with its own id; bind requires both even
     * though offer may hide them through the Group.
     */
    @NonNull
    public final TextView offerAmount;

    @NonNull
    public final ImageView priceTag;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private ViewLeagueMoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
            @NonNull ImageView moveIcon, @NonNull Group offer, @NonNull TextView offerAmount,
            @NonNull ImageView priceTag, @NonNull TextView status, @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.moveIcon = moveIcon;
        this.offer = offer;
        this.offerAmount = offerAmount;
        this.priceTag = priceTag;
        this.status = status;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeagueMoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not applied and the caller must attach
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeagueMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent; attaching
        // is left to addView below.
        View root = inflater.inflate(R.layout.view_league_move, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeagueMoveBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup. For example, if logo and move_icon are found but offer is
        // not, id is R.id.offer, and the lookups from offer_amount on are skipped.
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.move_icon;
            ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
            if (moveIcon == null) {
                break missingId;
            }

            id = R.id.offer;
            // Group is itself a View in the hierarchy, so it is found by id like any other child.
            Group offer = ViewBindings.findChildViewById(rootView, id);
            if (offer == null) {
                break missingId;
            }

            id = R.id.offer_amount;
            TextView offerAmount = ViewBindings.findChildViewById(rootView, id);
            if (offerAmount == null) {
                break missingId;
            }

            id = R.id.price_tag;
            ImageView priceTag = ViewBindings.findChildViewById(rootView, id);
            if (priceTag == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewLeagueMoveBinding((ConstraintLayout) rootView, logo, moveIcon, offer,
                    offerAmount, priceTag, status, subTitle, title);
        }
        // Converts the id to its resource name for a message like "Missing required view with ID:
        // <package>:id/status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
