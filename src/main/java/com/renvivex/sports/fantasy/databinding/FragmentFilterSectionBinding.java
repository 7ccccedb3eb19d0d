/*
 * Binds the fragment_filter_section layout, whose only bound view is the root itself, a
 * RecyclerView. bind does no child lookup: it checks the root for null and casts it, so getRoot
 * and recyclerView return the same object.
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

/** A class used to access the fragment_filter_section layout */
public final class FragmentFilterSectionBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  /**
   * bind assigns the root itself here, so this is the same object as rootView and not a separate
   * child.
   */
  @NonNull public final RecyclerView recyclerView;

  private FragmentFilterSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSectionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast; a
    // non-null root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentFilterSectionBinding((RecyclerView) rootView, recyclerView);
  }
}
