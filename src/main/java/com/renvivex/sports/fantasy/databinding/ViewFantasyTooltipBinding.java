/*
 * Connects the view_fantasy_tooltip layout to typed references. inflate turns the layout into a
 * view tree rooted in a LinearLayout and always hands that root to bind. bind looks up nine
 * children by id and passes them, with the root, to the private constructor. Callers may also call
 * bind directly on a tree already inflated from this layout. The object keeps no state beyond
 * these references, each set once, and bind throws rather than return a partly filled binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyTooltipNotch;

public final class ViewFantasyTooltipBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, which returns it typed as
     * LinearLayout rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both notch fields are required: bind throws if either arrow_down or arrow_up is absent from
     * the layout.
     */
    @NonNull
    public final FantasyTooltipNotch arrowDown;

    @NonNull
    public final FantasyTooltipNotch arrowUp;

    /**
     * Each button TextView has its own FrameLayout container field, and bind looks each one up
     * separately, so the wrapper and the text are separate references.
     */
    @NonNull
    public final TextView button1;

    @NonNull
    public final FrameLayout button1Container;

    @NonNull
    public final TextView button2;

    @NonNull
    public final FrameLayout button2Container;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private ViewFantasyTooltipBinding(@NonNull LinearLayout rootView,
            @NonNull FantasyTooltipNotch arrowDown, @NonNull FantasyTooltipNotch arrowUp,
            @NonNull TextView button1, @NonNull FrameLayout button1Container,
            @NonNull TextView button2, @NonNull FrameLayout button2Container,
            @NonNull LinearLayout buttonsContainer, @NonNull TextView message,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.arrowUp = arrowUp;
        this.button1 = button1;
        this.button1Container = button1Container;
        this.button2 = button2;
        this.button2Container = button2Container;
        this.buttonsContainer = buttonsContainer;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFantasyTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFantasyTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params here. The explicit addView below does the attach, which keeps the inflated
        // layout, not the parent, as the view handed to bind.
        View root = inflater.inflate(R.layout.view_fantasy_tooltip, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFantasyTooltipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the first
        // missing view in lookup order. For example, if arrow_down is found but arrow_up is not,
        // id is R.id.arrow_up and the later ids are never searched.
        missingId: {
            id = R.id.arrow_down;
            FantasyTooltipNotch arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.arrow_up;
            FantasyTooltipNotch arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }

            id = R.id.button_1;
            TextView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_1_container;
            FrameLayout button1Container = ViewBindings.findChildViewById(rootView, id);
            if (button1Container == null) {
                break missingId;
            }

            id = R.id.button_2;
            TextView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button_2_container;
            FrameLayout button2Container = ViewBindings.findChildViewById(rootView, id);
            if (button2Container == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of another type throws
            // ClassCastException here instead of the missing-view error below.
            return new ViewFantasyTooltipBinding((LinearLayout) rootView, arrowDown, arrowUp,
                    button1, button1Container, button2, button2Container, buttonsContainer, message,
                    title);
        }
        // Reached only through a break. The numeric id becomes its resource name, so the message
        // reads like "Missing required view with ID: <package>:id/arrow_up".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
