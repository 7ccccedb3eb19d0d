/*
 * Exposes the views of the login screen layout: a CoordinatorLayout with an app bar and
 * collapsible toolbar, a content frame, a logo image, email/member-id and password fields with
 * their TextInputLayout wrappers, a Compose-hosted login button, and text views for the sub-header
 * and the sign-up and recovery links. bind looks up thirteen children one after another and stops
 * at the first null, throwing an error that names it. Otherwise the private constructor stores
 * each child in a final field. Both inflate overloads end in bind, so every construction path
 * checks the layout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginRedesignBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Holds the view that bind looks up by the logo id; that resource id is not named after this
     * field, so search the layout by the id used in bind.
     */
    @NonNull
    public final ImageView cydeViaLogo;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TextView dontHaveAnAccount;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailMemberIdInput;

    @NonNull
    public final TextView forgotMemberIdOrPassword;

    /**
     * A ComposeView, so the login button's content is supplied from Compose code rather than
     * declared in the layout XML.
     */
    @NonNull
    public final ComposeView loginComposableButton;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    /**
     * Kept private and returned by getRoot, typed as CoordinatorLayout so callers get the concrete
     * type through the ViewBinding interface.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final TextView subHeader;

    @NonNull
    public final FantasyCollapsibleToolbar toolbar;

    /**
     * Parameters follow the alphabetical-by-id order used in bind, so the email layout comes
     * before its input while the password input comes before its layout. Arguments of the same
     * type, such as the two TextInputEditText values, are matched only by position.
     */
    private FragmentLoginRedesignBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull TextView textView2, @NonNull ComposeView composeView, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull FantasyCollapsibleToolbar fantasyCollapsibleToolbar) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.cydeViaLogo = imageView;
        this.content = frameLayout;
        this.dontHaveAnAccount = textView;
        this.emailInputLayout = textInputLayout;
        this.emailMemberIdInput = textInputEditText;
        this.forgotMemberIdOrPassword = textView2;
        this.loginComposableButton = composeView;
        this.passwordInput = textInputEditText2;
        this.passwordInputLayout = textInputLayout2;
        this.signUpButton = textView3;
        this.subHeader = textView4;
        this.toolbar = fantasyCollapsibleToolbar;
    }

    @NonNull
    public static FragmentLoginRedesignBinding bind(@NonNull View view) {
        String strConcat;
        // i follows the lookups so the final message names the first absent view; a layout missing
        // only sub_header reaches that check after eleven successful lookups, leaving i at
        // R.id.sub_header.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.cbs_sports_logo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cbs_sports_logo);
            if (imageView != null) {
                i = R.id.content;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content);
                if (frameLayout != null) {
                    i = R.id.dont_have_an_account;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dont_have_an_account);
                    if (textView != null) {
                        i = R.id.email_input_layout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.email_input_layout);
                        if (textInputLayout != null) {
                            i = R.id.email_member_id_input;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.email_member_id_input);
                            if (textInputEditText != null) {
                                i = R.id.forgot_member_id_or_password;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.forgot_member_id_or_password);
                                if (textView2 != null) {
                                    i = R.id.login_composable_button;
                                    // Each cast relies on the layout's type for that id; a view
                                    // with this id that is not a ComposeView throws
                                    // ClassCastException instead of the missing-view error.
                                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.login_composable_button);
                                    if (composeView != null) {
                                        i = R.id.password_input;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_input);
                                        if (textInputEditText2 != null) {
                                            i = R.id.password_input_layout;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.password_input_layout);
                                            if (textInputLayout2 != null) {
                                                i = R.id.sign_up_button;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.sign_up_button);
                                                if (textView3 != null) {
                                                    i = R.id.sub_header;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.sub_header);
                                                    if (textView4 != null) {
                                                        i = R.id.toolbar;
                                                        FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (fantasyCollapsibleToolbar != null) {
                                                            // The root is cast only after all thirteen children
                                                            // resolve.
                                                            return new FragmentLoginRedesignBinding((CoordinatorLayout) view, appBarLayout, imageView, frameLayout, textView, textInputLayout, textInputEditText, textView2, composeView, textInputEditText2, textInputLayout2, textView3, textView4, fantasyCollapsibleToolbar);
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
        // Reached by falling out of any of the nested checks; getResourceName gives the
        // package:type/entry form of the id held in i.
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static FragmentLoginRedesignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLoginRedesignBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the root layout params derived from the
        // parent while returning the root itself. With z true, addView then attaches it, and a
        // null parent would throw there.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_login_redesign, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
