/*
 * Turns the poll-details layout into one object with typed references. inflate builds the view
 * tree from the layout resource, adds it to a parent only on request, and always passes the root
 * to bind. bind finds the chat input, progress indicator and list by ID beneath the root. The chat
 * input is an included layout, so its view is handed to that include's binding class and stored as
 * that binding. A missing child makes bind throw a NullPointerException that names the resource.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentPollDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeChatInputBinding chatInput;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentPollDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeChatInputBinding chatInput, @NonNull LinearProgressIndicator progressBar,
      @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters can be resolved. attachToRoot stays
    // false so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_poll_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollDetailsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chat_input;
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      IncludeChatInputBinding binding_chatInput = IncludeChatInputBinding.bind(chatInput);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found; any other root type
      // throws ClassCastException here.
      return new FragmentPollDetailsBinding((FrameLayout) rootView, binding_chatInput,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
