/*
 * Wraps the process-bids layout, whose root is a RecyclerViewSwitcher, in an object that holds
 * twelve typed children plus the root. inflate creates the tree, optionally attaches it, and then
 * calls bind. bind searches eleven IDs in a fixed order and turns the two included layouts, empty
 * and loading, into their own binding objects. The switcher is not searched for: it is the root,
 * so the same object is stored as both rootView and switcher. If any searched ID is absent, bind
 * throws a NullPointerException naming the first missing one, and no instance is built.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;

public final class FragmentProcessBidsBinding implements ViewBinding {
  @NonNull
  private final RecyclerViewSwitcher rootView;

  @NonNull
  public final ConstraintLayout approvedContent;

  @NonNull
  public final ImageView approvedImage;

  @NonNull
  public final TextView bidApproved;

  @NonNull
  public final TextView bidsPending;

  /**
   * Holds the binding for the included no-data layout, whose view is found under the platform ID
   * android.R.id.empty, rather than the raw view.
   */
  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final IncludeLoadingBinding loading;

  @NonNull
  public final ListRecyclerView recyclerView;

  /**
   * The same object as rootView, also exposed as a public field so callers need not call getRoot.
   */
  @NonNull
  public final RecyclerViewSwitcher switcher;

  @NonNull
  public final TextView transactionCanceled;

  @NonNull
  public final Button unlockButton;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unlockMessage;

  private FragmentProcessBidsBinding(@NonNull RecyclerViewSwitcher rootView,
      @NonNull ConstraintLayout approvedContent, @NonNull ImageView approvedImage,
      @NonNull TextView bidApproved, @NonNull TextView bidsPending,
      @NonNull IncludeNoDataBinding empty, @NonNull IncludeLoadingBinding loading,
      @NonNull ListRecyclerView recyclerView, @NonNull RecyclerViewSwitcher switcher,
      @NonNull TextView transactionCanceled, @NonNull Button unlockButton,
      @NonNull ImageView unlockIcon, @NonNull TextView unlockMessage) {
    this.rootView = rootView;
    this.approvedContent = approvedContent;
    this.approvedImage = approvedImage;
    this.bidApproved = bidApproved;
    this.bidsPending = bidsPending;
    this.empty = empty;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
    this.transactionCanceled = transactionCanceled;
    this.unlockButton = unlockButton;
    this.unlockIcon = unlockIcon;
    this.unlockMessage = unlockMessage;
  }

  @Override
  @NonNull
  public RecyclerViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which the
    // casts in bind depend on.
    View root = inflater.inflate(R.layout.fragment_process_bids, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBidsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.approved_content;
      ConstraintLayout approvedContent = ViewBindings.findChildViewById(rootView, id);
      if (approvedContent == null) {
        break missingId;
      }

      id = R.id.approved_image;
      ImageView approvedImage = ViewBindings.findChildViewById(rootView, id);
      if (approvedImage == null) {
        break missingId;
      }

      id = R.id.bid_approved;
      TextView bidApproved = ViewBindings.findChildViewById(rootView, id);
      if (bidApproved == null) {
        break missingId;
      }

      id = R.id.bids_pending;
      TextView bidsPending = ViewBindings.findChildViewById(rootView, id);
      if (bidsPending == null) {
        break missingId;
      }

      // This is a framework ID, not one from the app's R class; if it is missing, getResourceName
      // reports it as "android:id/empty".
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view is handed to the include's binding class, and that binding is what the
      // empty field keeps.
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeLoadingBinding binding_loading = IncludeLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root itself is taken by a cast. A root
      // that is not a RecyclerViewSwitcher throws ClassCastException here, before the last four
      // lookups run.
      RecyclerViewSwitcher switcher = (RecyclerViewSwitcher) rootView;

      id = R.id.transaction_canceled;
      TextView transactionCanceled = ViewBindings.findChildViewById(rootView, id);
      if (transactionCanceled == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.unlock_icon;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_message;
      TextView unlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (unlockMessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same reference.
      return new FragmentProcessBidsBinding((RecyclerViewSwitcher) rootView, approvedContent,
          approvedImage, bidApproved, bidsPending, binding_empty, binding_loading, recyclerView,
          switcher, transactionCanceled, unlockButton, unlockIcon, unlockMessage);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null. Example: if
    // only unlock_button is absent, the eight views searched before it were found, and the message
    // ends with the resource name of R.id.unlock_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
