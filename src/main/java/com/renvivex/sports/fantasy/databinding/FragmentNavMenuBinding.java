/*
 * Wraps the fragment_nav_menu layout, whose top view is itself the RecyclerView. No child lookup
 * is done, so bind cannot report a missing ID. It only rejects a null view and casts it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class FragmentNavMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView. Both names point at the one RecyclerView that forms the whole layout.
   */
  @NonNull
  public final RecyclerView navMenuRecyclerView;

  private FragmentNavMenuBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView navMenuRecyclerView) {
    this.rootView = rootView;
    this.navMenuRecyclerView = navMenuRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavMenuBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no findChildViewById call here that would otherwise
    // fail on a null root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RecyclerView throws ClassCastException here, before an instance
    // exists.
    RecyclerView navMenuRecyclerView = (RecyclerView) rootView;

    return new FragmentNavMenuBinding((RecyclerView) rootView, navMenuRecyclerView);
  }
}
