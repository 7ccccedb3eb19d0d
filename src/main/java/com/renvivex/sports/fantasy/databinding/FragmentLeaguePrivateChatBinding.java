/*
 * Turns the league private chat layout into a typed holder so callers reach its views through
 * final fields instead of repeated ID searches. inflate builds the tree from
 * R.layout.fragment_league_private_chat and passes the root to bind. bind looks up four views in a
 * fixed order: the chat list, the included chat input, the selection frame and the fragment
 * container. It calls the private constructor only when all four are present, and otherwise throws
 * NullPointerException naming the first missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentLeaguePrivateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chat;

  /**
   * Holds a nested binding for the included input layout rather than a plain View, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final IncludeChatInputBinding chatInput;

  @NonNull
  public final FrameLayout selectionContainer;

  @NonNull
  public final FragmentContainerView userSelectionFragment;

  private FragmentLeaguePrivateChatBinding(@NonNull LinearLayout rootView, @NonNull ListView chat,
      @NonNull IncludeChatInputBinding chatInput, @NonNull FrameLayout selectionContainer,
      @NonNull FragmentContainerView userSelectionFragment) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatInput = chatInput;
    this.selectionContainer = selectionContainer;
    this.userSelectionFragment = userSelectionFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguePrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguePrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_league_private_chat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguePrivateChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat;
      // findChildViewById infers ListView from this assignment, so a view of another class
      // carrying this ID throws ClassCastException instead of breaking out.
      ListView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_input;
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      // The include is found by its own ID, and its root view is wrapped by
      // IncludeChatInputBinding before the remaining lookups run.
      IncludeChatInputBinding binding_chatInput = IncludeChatInputBinding.bind(chatInput);

      id = R.id.selection_container;
      FrameLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = R.id.user_selection_fragment;
      FragmentContainerView userSelectionFragment = ViewBindings.findChildViewById(rootView, id);
      if (userSelectionFragment == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field is ever null; the cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentLeaguePrivateChatBinding((LinearLayout) rootView, chat, binding_chatInput,
          selectionContainer, userSelectionFragment);
    }
    // Reached only through a break, so id holds the first lookup that failed, e.g.
    // "com.renvivex.sports.fantasy:id/chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
