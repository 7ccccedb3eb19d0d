package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file
 * {@link R.layout#fragment_welcome_back}
 *
 * <p>
 * You can use {@link FragmentWelcomeBackBinding#inflate(LayoutInflater)} or {@link FragmentWelcomeBackBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link FragmentWelcomeBackBinding#bind(View)} to bind to an existing view
 **/
public final class FragmentWelcomeBackBinding implements ViewBinding {
  /**
   * Root of the layout. All six public views are found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The View object with the ID:{@link R.id#appbar}
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The View object with the ID:{@link R.id#message_input}
   */
  @NonNull
  public final TextInputEditText messageInput;

  /**
   * The View object with the ID:{@link R.id#progress}
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The View object with the ID:{@link R.id#scroll_view}
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The View object with the ID:{@link R.id#toolbar}
   */
  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * The View object with the ID:{@link R.id#under_text_area}
   */
  @NonNull
  public final View underTextArea;

  /**
   * Private. Only bind creates instances, after every required view has been found.
   */
  private FragmentWelcomeBackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText messageInput,
      @NonNull CircularProgressIndicator progress, @NonNull NestedScrollView scrollView,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull View underTextArea) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.messageInput = messageInput;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.underTextArea = underTextArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentWelcomeBackBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see FragmentWelcomeBackBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FragmentWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentWelcomeBackBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see FragmentWelcomeBackBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static FragmentWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root and not the parent.
    // Attaching is done on the next line instead. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_welcome_back, parent, false);
    // Requires a non-null parent whenever attachToParent is true. A null parent throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link FragmentWelcomeBackBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static FragmentWelcomeBackBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the code after the block can name whichever
    // view was absent.
    int id;
    // Views are checked in order. The first null leaves the block, and later views are not
    // searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.under_text_area;
      // Typed as plain View, so any view class with this ID is accepted.
      View underTextArea = ViewBindings.findChildViewById(rootView, id);
      if (underTextArea == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FragmentWelcomeBackBinding((CoordinatorLayout) rootView, appbar, messageInput,
          progress, scrollView, toolbar, underTextArea);
    }
    // Produces a name such as "com.renvivex.sports.fantasy:id/message_input" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
