/*
 * Binds the dialog_waiver_order layout, whose root view is itself a ListRecyclerView. Every
 * inflate path ends in bind. Bind casts that root and stores it as both rootView and recyclerView,
 * with no lookup by id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class DialogWaiverOrderBinding implements ViewBinding {
  @NonNull
  private final ListRecyclerView rootView;

  @NonNull
  public final ListRecyclerView recyclerView;

  private DialogWaiverOrderBinding(@NonNull ListRecyclerView rootView,
      @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ListRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaiverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaiverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_waiver_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaiverOrderBinding bind(@NonNull View rootView) {
    // @NonNull does not block null at run time, so a null argument is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ListRecyclerView; both fields then refer to
    // the same view.
    ListRecyclerView recyclerView = (ListRecyclerView) rootView;
    return new DialogWaiverOrderBinding(recyclerView, recyclerView);
  }
}
