/*
 * Binds the league public chat layout to a holder with two views: the chat ListView and the
 * included chat input. The flow matches the private chat binding without the selection views.
 * inflate builds the tree and hands it to bind, which looks up chat first and chat_input second.
 * Only when both are found does bind construct the object; otherwise it throws
 * NullPointerException naming the first ID not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentLeaguePublicChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chat;

  @NonNull
  public final IncludeChatInputBinding chatInput;

  private FragmentLeaguePublicChatBinding(@NonNull LinearLayout rootView, @NonNull ListView chat,
      @NonNull IncludeChatInputBinding chatInput) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatInput = chatInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguePublicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguePublicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_public_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguePublicChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat;
      // The declared type ListView fixes the cast; a different view class with this ID fails with
      // ClassCastException, not with the missing-view error.
      ListView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_input;
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      IncludeChatInputBinding binding_chatInput = IncludeChatInputBinding.bind(chatInput);

      // If both views are missing, only chat is reported because it is looked up first; the cast
      // requires the root to be a LinearLayout.
      return new FragmentLeaguePublicChatBinding((LinearLayout) rootView, chat, binding_chatInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
