/*
 * Gives typed access to the views of the login layout: user id and password fields, a sign-in
 * button, two recovery buttons, an account-creation text, a progress indicator, a toolbar and a
 * version label, all under a CoordinatorLayout root. inflate inflates the layout and passes the
 * root to bind. bind checks ten ids in a fixed order and constructs the object only when every
 * view exists. The first absent id ends the search and is reported in a NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnForgotUserId;

  @NonNull
  public final Button btnResetPassword;

  /**
   * Typed as TextView, so the layout only needs a TextView or a subclass at this id.
   */
  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final Button loginSignIn;

  @NonNull
  public final TextInputEditText loginUserId;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtAppVersion;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnForgotUserId, @NonNull Button btnResetPassword,
      @NonNull TextView createAccountButton, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText loginPassword, @NonNull Button loginSignIn,
      @NonNull TextInputEditText loginUserId,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.btnForgotUserId = btnForgotUserId;
    this.btnResetPassword = btnResetPassword;
    this.createAccountButton = createAccountButton;
    this.loginLayout = loginLayout;
    this.loginPassword = loginPassword;
    this.loginSignIn = loginSignIn;
    this.loginUserId = loginUserId;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and with a null parent no container layout params are applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attachment goes through the addView below; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    // Updated before each lookup so the name resolved on failure is that of the view just
    // searched.
    int id;

    // id: btn_forgot_user_id
  id = R.id.btn_forgot_user_id;
  // The ten lookups nest, so a break from any block skips every later lookup and the return; for
  // example, a missing login_password means login_sign_in through txt_app_version are never
  // checked.
  check_btn_forgot_user_id: {
    Button btnForgotUserId = ViewBindings.findChildViewById(rootView, id);
    if (btnForgotUserId == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_btn_forgot_user_id;
    }

    // id: btn_reset_password
  id = R.id.btn_reset_password;
  check_btn_reset_password: {
    Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
    if (btnResetPassword == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_btn_reset_password;
    }

    // id: create_account_button
  id = R.id.create_account_button;
  check_create_account_button: {
    TextView createAccountButton = ViewBindings.findChildViewById(rootView, id);
    if (createAccountButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_create_account_button;
    }

    // id: login_layout
  id = R.id.login_layout;
  check_login_layout: {
    LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
    if (loginLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_login_layout;
    }

    // id: login_password
  id = R.id.login_password;
  check_login_password: {
    // ViewBindings.findChildViewById returns the matched view under the type of the receiving
    // variable, so a view of a different class at this id would fail with ClassCastException here
    // rather than with the missing-view exception.
    TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
    if (loginPassword == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_login_password;
    }

    // id: login_sign_in
  id = R.id.login_sign_in;
  check_login_sign_in: {
    Button loginSignIn = ViewBindings.findChildViewById(rootView, id);
    if (loginSignIn == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_login_sign_in;
    }

    // id: login_user_id
  id = R.id.login_user_id;
  check_login_user_id: {
    TextInputEditText loginUserId = ViewBindings.findChildViewById(rootView, id);
    if (loginUserId == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_login_user_id;
    }

    // id: progress_bar
  id = R.id.progress_bar;
  check_progress_bar: {
    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_progress_bar;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // id: txt_app_version
  id = R.id.txt_app_version;
  check_txt_app_version: {
    TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
    if (txtAppVersion == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_txt_app_version;
    }

    // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root is
    // not a CoordinatorLayout.
    return new ActivityLoginBinding((CoordinatorLayout) rootView, btnForgotUserId,
        btnResetPassword, createAccountButton, loginLayout, loginPassword, loginSignIn,
        loginUserId, progressBar, toolbar, txtAppVersion);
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
    // missingId is final and assigned once, just before whichever break led here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
