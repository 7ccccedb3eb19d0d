/*
 * Inflates the league-creation confirmation layout and gives typed, non-null references to its
 * child views. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order. If any child is absent, bind throws instead of returning a partly filled binding.
 * The root view is kept privately, returned by getRoot, and also exposed as content.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLineLargeIcon;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCreateLeagueConfirmationBinding implements ViewBinding {
    public final ComposeView buttonsComposeView;
    public final ImageView checkIcon;
    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * arguments.
     */
    public final ConstraintLayout content;
    public final ListItemTwoLineLargeIcon customize;
    public final TextView description;
    public final ListItemTwoLineLargeIcon draft;
    public final ImageView fade;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ListItemTwoLineLargeIcon invite;
    public final ImageView mainIcon;
    public final ImageView mainIconBackground;
    /**
     * Kept private and reached through getRoot so the ViewBinding contract returns the layout
     * root.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final ShapeableImageView sportIconBackground;
    public final TextView title;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of the
     * public fields is ever null.
     */
    private FragmentCreateLeagueConfirmationBinding(ConstraintLayout constraintLayout, ComposeView buttonsComposeView, ImageView checkIcon, ConstraintLayout content, ListItemTwoLineLargeIcon customize, TextView description, ListItemTwoLineLargeIcon draft, ImageView fade, Guideline guidelineEnd, Guideline guidelineStart, ListItemTwoLineLargeIcon invite, ImageView mainIcon, ImageView mainIconBackground, NestedScrollView scrollView, ShapeableImageView sportIconBackground, TextView title) {
        this.rootView = constraintLayout;
        this.buttonsComposeView = buttonsComposeView;
        this.checkIcon = checkIcon;
        this.content = content;
        this.customize = customize;
        this.description = description;
        this.draft = draft;
        this.fade = fade;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.invite = invite;
        this.mainIcon = mainIcon;
        this.mainIconBackground = mainIconBackground;
        this.scrollView = scrollView;
        this.sportIconBackground = sportIconBackground;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
     * caller must supply them if it attaches the view later.
     */
    public static FragmentCreateLeagueConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateLeagueConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false even when attaching, so inflate returns the layout root
        // rather than the parent, while a non-null parent still supplies LayoutParams; the manual
        // addView then attaches it. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_create_league_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works only on the layout root, since the root itself is cast to ConstraintLayout. Lookups
     * nest one inside another, so the first missing id stops the chain; id always holds the id
     * just tried, so the code after the nesting knows which view was absent.
     */
    public static FragmentCreateLeagueConfirmationBinding bind(View rootView) {
        // Set before each lookup so that a failed lookup leaves its own id here for the error
        // message.
        int id = R.id.buttons_compose_view;
        ComposeView buttonsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.buttons_compose_view);
        if (buttonsComposeView != null) {
            id = R.id.check_icon;
            ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check_icon);
            if (checkIcon != null) {
                // The root is cast here, after the first two lookups succeed; a root that is not a
                // ConstraintLayout throws ClassCastException rather than the missing-view error.
                ConstraintLayout content = (ConstraintLayout) rootView;
                id = R.id.customize;
                ListItemTwoLineLargeIcon customize = (ListItemTwoLineLargeIcon) ViewBindings.findChildViewById(rootView, R.id.customize);
                if (customize != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                    if (description != null) {
                        id = R.id.draft;
                        ListItemTwoLineLargeIcon draft = (ListItemTwoLineLargeIcon) ViewBindings.findChildViewById(rootView, R.id.draft);
                        if (draft != null) {
                            id = R.id.fade;
                            ImageView fade = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fade);
                            if (fade != null) {
                                id = R.id.guideline_end;
                                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                                if (guidelineEnd != null) {
                                    id = R.id.guideline_start;
                                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                                    if (guidelineStart != null) {
                                        id = R.id.invite;
                                        ListItemTwoLineLargeIcon invite = (ListItemTwoLineLargeIcon) ViewBindings.findChildViewById(rootView, R.id.invite);
                                        if (invite != null) {
                                            id = R.id.main_icon;
                                            ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.main_icon);
                                            if (mainIcon != null) {
                                                id = R.id.main_icon_background;
                                                ImageView mainIconBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.main_icon_background);
                                                if (mainIconBackground != null) {
                                                    id = R.id.scroll_view;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        id = R.id.sport_icon_background;
                                                        ShapeableImageView sportIconBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.sport_icon_background);
                                                        if (sportIconBackground != null) {
                                                            id = R.id.title;
                                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                            if (title != null) {
                                                                // The root appears twice, once as rootView and once
                                                                // as content.
                                                                return new FragmentCreateLeagueConfirmationBinding(content, buttonsComposeView, checkIcon, content, customize, description, draft, fade, guidelineEnd, guidelineStart, invite, mainIcon, mainIconBackground, scrollView, sportIconBackground, title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if customize is absent, id was
        // set to R.id.customize just before its lookup, so getResourceName yields a full name of
        // the form package:id/customize and the exception reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
