/*
 * Binds the draft chat layout, a LinearLayout root holding a close button and a fragment
 * container. inflate creates the tree, and bind finds both views below the root, throwing if
 * either is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentDraftChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentDraftChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's own layout attributes are not applied. Use the three-argument overload when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not an ImageView therefore fails with ClassCastException instead of taking the null
      // branch.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentDraftChatBinding((LinearLayout) rootView, closeButton, fragmentContainer);
    }
    // getResourceName returns the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
