/*
 * Binds the private draft chat layout: a LinearLayout root with a ListView, an included chat input
 * and a fragment container. bind looks up each one below the root in order. The included layout's
 * root is found as a plain View and wrapped by IncludeChatInputBinding.bind, so this binding
 * exposes the nested binding rather than the raw view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentDraftChatPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chat;

  @NonNull
  public final IncludeChatInputBinding chatInput;

  @NonNull
  public final FragmentContainerView selectorFragment;

  private FragmentDraftChatPrivateBinding(@NonNull LinearLayout rootView, @NonNull ListView chat,
      @NonNull IncludeChatInputBinding chatInput,
      @NonNull FragmentContainerView selectorFragment) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatInput = chatInput;
    this.selectorFragment = selectorFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftChatPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftChatPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_chat_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftChatPrivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat;
      ListView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_input;
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception thrown inside this nested bind
      // is not caught here, so it leaves this method as-is, and the missing-view message below is
      // never built for it.
      IncludeChatInputBinding binding_chatInput = IncludeChatInputBinding.bind(chatInput);

      id = R.id.selector_fragment;
      FragmentContainerView selectorFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectorFragment == null) {
        break missingId;
      }

      // Reaching here means all three lookups and the nested bind succeeded. The root cast
      // requires a LinearLayout.
      return new FragmentDraftChatPrivateBinding((LinearLayout) rootView, chat, binding_chatInput,
          selectorFragment);
    }
    // With chat present but the include missing, id is still chat_input and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
