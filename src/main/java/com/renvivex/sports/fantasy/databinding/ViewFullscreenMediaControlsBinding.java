/*
 * Binds the view_fullscreen_media_controls layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the view tree and always ends in bind. bind looks up eight children by id, reuses
 * the root itself as mediaControlsContainer, and passes everything to the private constructor.
 * Every field is final and set once. bind throws as soon as one required id is missing, so any
 * binding it returns has all fields non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.MediaControls;
import com.renvivex.sports.fantasy.view.MediaSeekbar;

public final class ViewFullscreenMediaControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomSpacer;

    /**
     * closedCaptions and closedCaptionsIcon are found separately in bind, so the icon can be
     * changed without going through its frame field.
     */
    @NonNull
    public final FrameLayout closedCaptions;

    @NonNull
    public final ImageView closedCaptionsIcon;

    @NonNull
    public final FrameLayout liveLabel;

    @NonNull
    public final FrameLayout mediaClose;

    /**
     * The media_controls and media_seekbar views must exist. If the view found under either id is
     * of another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MediaControls mediaControls;

    /**
     * This is the same ConstraintLayout object as rootView, not a child. bind assigns it from the
     * root instead of looking it up, so changes made through this field and through getRoot()
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout mediaControlsContainer;

    @NonNull
    public final MediaSeekbar mediaSeekbar;

    @NonNull
    public final TextView mediaTitle;

    private ViewFullscreenMediaControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space bottomSpacer, @NonNull FrameLayout closedCaptions,
            @NonNull ImageView closedCaptionsIcon, @NonNull FrameLayout liveLabel,
            @NonNull FrameLayout mediaClose, @NonNull MediaControls mediaControls,
            @NonNull ConstraintLayout mediaControlsContainer, @NonNull MediaSeekbar mediaSeekbar,
            @NonNull TextView mediaTitle) {
        this.rootView = rootView;
        this.bottomSpacer = bottomSpacer;
        this.closedCaptions = closedCaptions;
        this.closedCaptionsIcon = closedCaptionsIcon;
        this.liveLabel = liveLabel;
        this.mediaClose = mediaClose;
        this.mediaControls = mediaControls;
        this.mediaControlsContainer = mediaControlsContainer;
        this.mediaSeekbar = mediaSeekbar;
        this.mediaTitle = mediaTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFullscreenMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the layout are not applied and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFullscreenMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; parent, if given,
        // only shapes its layout params until addView below.
        View root = inflater.inflate(R.layout.view_fullscreen_media_controls, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFullscreenMediaControlsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the first missing id. For
        // example, with media_close absent, id is R.id.media_close and media_controls is never
        // searched.
        missingId: {
            id = R.id.bottom_spacer;
            Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.closed_captions;
            FrameLayout closedCaptions = ViewBindings.findChildViewById(rootView, id);
            if (closedCaptions == null) {
                break missingId;
            }

            id = R.id.closed_captions_icon;
            ImageView closedCaptionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (closedCaptionsIcon == null) {
                break missingId;
            }

            id = R.id.live_label;
            FrameLayout liveLabel = ViewBindings.findChildViewById(rootView, id);
            if (liveLabel == null) {
                break missingId;
            }

            id = R.id.media_close;
            FrameLayout mediaClose = ViewBindings.findChildViewById(rootView, id);
            if (mediaClose == null) {
                break missingId;
            }

            id = R.id.media_controls;
            MediaControls mediaControls = ViewBindings.findChildViewById(rootView, id);
            if (mediaControls == null) {
                break missingId;
            }

            // No lookup and no id update here: the root is cast and reused. A failed cast throws
            // ClassCastException, and a missing media_seekbar afterwards still reports its own id.
            ConstraintLayout mediaControlsContainer = (ConstraintLayout) rootView;

            id = R.id.media_seekbar;
            MediaSeekbar mediaSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (mediaSeekbar == null) {
                break missingId;
            }

            id = R.id.media_title;
            TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaTitle == null) {
                break missingId;
            }

            // rootView is cast again; it is the same object already held in
            // mediaControlsContainer, so two constructor arguments are one view.
            return new ViewFullscreenMediaControlsBinding((ConstraintLayout) rootView, bottomSpacer,
                    closedCaptions, closedCaptionsIcon, liveLabel, mediaClose, mediaControls,
                    mediaControlsContainer, mediaSeekbar, mediaTitle);
        }
        // Converts the numeric id to its resource name for the message, for example "Missing
        // required view with ID: <package>:id/media_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
