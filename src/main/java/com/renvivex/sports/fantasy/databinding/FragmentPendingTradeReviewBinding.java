/*
 * Binds the fragment_pending_trade_review layout, whose root is a RelativeLayout, to its message
 * views and a ListRecyclerView. inflate builds the tree and passes its root to bind. bind finds
 * message, message_container, message_head, message_section and recycler_view, in that order. If
 * every one is found, the private constructor stores them. The first one not found ends binding
 * with a NullPointerException naming its resource.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentPendingTradeReviewBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown here, the root is a RelativeLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView messageHead;

  @NonNull
  public final LinearLayout messageSection;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentPendingTradeReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message, @NonNull FrameLayout messageContainer,
      @NonNull TextView messageHead, @NonNull LinearLayout messageSection,
      @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.message = message;
    this.messageContainer = messageContainer;
    this.messageHead = messageHead;
    this.messageSection = messageSection;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingTradeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingTradeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the RelativeLayout root, which bind casts; attaching,
    // if asked for, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_trade_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingTradeReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup; for example, with message and message_container
      // present but message_head absent, the break leaves id at R.id.message_head and the message
      // names it.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_head;
      TextView messageHead = ViewBindings.findChildViewById(rootView, id);
      if (messageHead == null) {
        break missingId;
      }

      id = R.id.message_section;
      LinearLayout messageSection = ViewBindings.findChildViewById(rootView, id);
      if (messageSection == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast matches the root type, so binding a view that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPendingTradeReviewBinding((RelativeLayout) rootView, message,
          messageContainer, messageHead, messageSection, recyclerView);
    }
    // Only the first missing id in lookup order reaches the message, because the block exits at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
