/*
 * Binds a fantasy-videos list item: a FrameLayout that wraps one FantasyVideoCardView. Both
 * inflate overloads inflate the item layout and pass the root to bind. bind finds the card by id
 * and builds the binding, or throws naming R.id.video_card.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView;

public final class ListItemFantasyVideosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FantasyVideoCardView videoCard;

    private ListItemFantasyVideosBinding(@NonNull FrameLayout rootView, @NonNull FantasyVideoCardView videoCard) {
        this.rootView = rootView;
        this.videoCard = videoCard;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFantasyVideosBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the item stays detached and gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFantasyVideosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is forced to false, and the parent only shapes layout params. If attachToParent
        // is true, viewGroup must be non-null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.list_item_fantasy_videos, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFantasyVideosBinding bind(@NonNull View view) {
        // The child is cast to FantasyVideoCardView, so the video_card id must belong to that view
        // class or the cast throws ClassCastException.
        FantasyVideoCardView fantasyVideoCardView = (FantasyVideoCardView) ViewBindings.findChildViewById(view, R.id.video_card);
        if (fantasyVideoCardView != null) {
            // The root must be a FrameLayout for this cast to succeed.
            return new ListItemFantasyVideosBinding((FrameLayout) view, fantasyVideoCardView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.video_card)));
    }
}
