/*
 * Inflates the league-name step of league creation and binds its text input, icons, guidelines,
 * scroll view and Compose button host. Both inflate overloads pass the inflated root to bind,
 * which looks up each child by id in a fixed order. The first missing child ends the chain with a
 * NullPointerException naming its id. The root ConstraintLayout is held privately for getRoot and
 * also exposed as content.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateLeagueNameBinding implements ViewBinding {
    public final ComposeView buttonsComposeView;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout content;
    public final TextView description;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ImageView mainIcon;
    /**
     * Typed as ShapeableImageView, so the view with this id in the layout must be one, or the cast
     * in bind throws ClassCastException.
     */
    public final ShapeableImageView mainIconBackground;
    /**
     * The edit text and its layout are found by separate ids, and both must be present for bind to
     * succeed.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final NestedScrollView scrollView;
    public final ImageView sportIcon;
    public final ImageView sportIconBackground;
    public final ImageView sportIconCutout;
    private final ConstraintLayout rootView;
    public final TextView title;

    /**
     * Called only from bind after all fourteen lookups have returned non-null, so every public
     * view field is set.
     */
    private FragmentCreateLeagueNameBinding(ConstraintLayout constraintLayout, ComposeView buttonsComposeView, ConstraintLayout content, TextView description, Guideline guidelineEnd, Guideline guidelineStart, ImageView mainIcon, ShapeableImageView mainIconBackground, TextInputEditText nameInput, TextInputLayout nameInputLayout, NestedScrollView scrollView, ImageView sportIcon, ImageView sportIconBackground, ImageView sportIconCutout, TextView title) {
        this.rootView = constraintLayout;
        this.buttonsComposeView = buttonsComposeView;
        this.content = content;
        this.description = description;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.mainIcon = mainIcon;
        this.mainIconBackground = mainIconBackground;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.scrollView = scrollView;
        this.sportIcon = sportIcon;
        this.sportIconBackground = sportIconBackground;
        this.sportIconCutout = sportIconCutout;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so root layout_ attributes do not yield LayoutParams and nothing is
     * attached.
     */
    public static FragmentCreateLeagueNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateLeagueNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself; the parent, when
        // given, still provides LayoutParams, and addView attaches the view only on request. A
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_create_league_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the layout root, which must be a ConstraintLayout. Each lookup runs only if the one
     * before it succeeded, so at most one missing view is reported per call.
     */
    public static FragmentCreateLeagueNameBinding bind(View rootView) {
        // Holds the id of the lookup in progress so the error after the nesting can name it.
        int id = R.id.buttons_compose_view;
        ComposeView buttonsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.buttons_compose_view);
        if (buttonsComposeView != null) {
            // The cast happens after buttons_compose_view is found; a root of another type fails
            // with ClassCastException rather than the missing-view message.
            ConstraintLayout content = (ConstraintLayout) rootView;
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                id = R.id.guideline_end;
                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
                if (guidelineEnd != null) {
                    id = R.id.guideline_start;
                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                    if (guidelineStart != null) {
                        id = R.id.main_icon;
                        ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.main_icon);
                        if (mainIcon != null) {
                            id = R.id.main_icon_background;
                            ShapeableImageView mainIconBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.main_icon_background);
                            if (mainIconBackground != null) {
                                id = R.id.name_input;
                                TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.name_input);
                                if (nameInput != null) {
                                    id = R.id.name_input_layout;
                                    TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.name_input_layout);
                                    if (nameInputLayout != null) {
                                        id = R.id.scroll_view;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                        if (scrollView != null) {
                                            id = R.id.sport_icon;
                                            ImageView sportIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sport_icon);
                                            if (sportIcon != null) {
                                                id = R.id.sport_icon_background;
                                                ImageView sportIconBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sport_icon_background);
                                                if (sportIconBackground != null) {
                                                    id = R.id.sport_icon_cutout;
                                                    ImageView sportIconCutout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sport_icon_cutout);
                                                    if (sportIconCutout != null) {
                                                        id = R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                        if (title != null) {
                                                            // The root is passed both as rootView and as
                                                            // content.
                                                            return new FragmentCreateLeagueNameBinding(content, buttonsComposeView, content, description, guidelineEnd, guidelineStart, mainIcon, mainIconBackground, nameInput, nameInputLayout, scrollView, sportIcon, sportIconBackground, sportIconCutout, title);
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
        // Reached only on a null lookup. For example, if sport_icon_cutout is absent, the chain
        // stops after id was set to R.id.sport_icon_cutout, and the exception text ends with the
        // full name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
