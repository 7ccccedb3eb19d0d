// Stand-in for androidx.hilt:hilt-navigation-fragment (not served by the registry): the
// Fragment.hiltNavGraphViewModels extensions, handing on to the served hilt-navigation's
// HiltViewModelFactory. Written in Kotlin because the API is inline reified extension functions.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Returns a property delegate to access a Hilt-injected ViewModel scoped to the navigation graph
 * with the given id, which must be on the back stack.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
}

/**
 * As above, for a ViewModel with assisted injection: the creation callback builds it from its
 * assisted factory.
 */
@MainThread
inline fun <reified VM : ViewModel, reified VMF> Fragment.hiltNavGraphViewModels(
    @IdRes navGraphId: Int,
    noinline creationCallback: (VMF) -> VM
): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras.withCreationCallback(creationCallback) },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
}
