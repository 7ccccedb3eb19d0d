/*
 * Binds the bottom-sheet layout, whose root is itself the FragmentContainerView used as the
 * navigation host, so no child lookups are needed. bind casts the given view and stores it as both
 * the root and navHostFragment, and both inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class FragmentLobbyBottomSheetBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    private final FragmentContainerView rootView;

    private FragmentLobbyBottomSheetBinding(@NonNull FragmentContainerView fragmentContainerView, @NonNull FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.navHostFragment = fragmentContainerView2;
    }

    @NonNull
    public static FragmentLobbyBottomSheetBinding bind(@NonNull View view) {
        // A null view raises a NullPointerException naming rootView at this point; a non-null view
        // of another type fails the cast with ClassCastException.
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentLobbyBottomSheetBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentLobbyBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLobbyBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only gives layout params here; the view is attached only through addView when
        // z is true.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_lobby_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }
}
