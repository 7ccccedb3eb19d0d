/*
 * Binds the fragment_fantasy_dialog layout, holding its nav host container and toast view
 * alongside the coordinator root. The inflate overloads build the tree and defer to bind. bind
 * finds both children by id and constructs the binding only when both exist; otherwise it throws,
 * naming the first id it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyToastView;

/** A class used to access the fragment_fantasy_dialog layout */
public final class FragmentFantasyDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot; bind requires it to be a CoordinatorLayout and
   * fails at the cast otherwise.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final FragmentContainerView dialogNavHostFragment;

  @NonNull public final FantasyToastView toast;

  private FragmentFantasyDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView dialogNavHostFragment, @NonNull FantasyToastView toast) {
    this.rootView = rootView;
    this.dialogNavHostFragment = dialogNavHostFragment;
    this.toast = toast;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFantasyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent, while
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_fantasy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyDialogBinding bind(@NonNull View rootView) {
    int id;
    // dialog_nav_host_fragment is checked before toast, so when both are missing the exception
    // names dialog_nav_host_fragment.
    missingId: {
      id = R.id.dialog_nav_host_fragment;
      FragmentContainerView dialogNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (dialogNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toast;
      FantasyToastView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      return new FragmentFantasyDialogBinding((CoordinatorLayout) rootView, dialogNavHostFragment,
          toast);
    }
    // getResourceName turns the int id held at the break back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
