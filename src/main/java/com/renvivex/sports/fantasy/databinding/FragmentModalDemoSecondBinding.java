/*
 * Binds the fragment_modal_demo_second layout: its root CoordinatorLayout, also exposed as
 * container, plus an AppBarLayout, a TextView, a TextInputLayout, a Button and the toolbar. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves each child by ID
 * before calling the private constructor. When a lookup finds nothing, bind throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentModalDemoSecondBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView counter;

  /**
   * The field is the TextInputLayout itself; any text field inside it is not bound by this class.
   */
  @NonNull
  public final TextInputLayout inputText;

  @NonNull
  public final Button simpleModalAsFragmentButton;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentModalDemoSecondBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout container,
      @NonNull TextView counter, @NonNull TextInputLayout inputText,
      @NonNull Button simpleModalAsFragmentButton, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.counter = counter;
    this.inputText = inputText;
    this.simpleModalAsFragmentButton = simpleModalAsFragmentButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalDemoSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attaching, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalDemoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modal_demo_second, parent, false);
    // attachToParent true needs a non-null parent, which then receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalDemoSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The label lets any failed check jump past the constructor call to the error lines below,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast comes before the counter lookup, so a root of the wrong type fails with
      // ClassCastException even when later children are also missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextInputLayout inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.simple_modal_as_fragment_button;
      Button simpleModalAsFragmentButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleModalAsFragmentButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentModalDemoSecondBinding((CoordinatorLayout) rootView, appbar, container,
          counter, inputText, simpleModalAsFragmentButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
