/*
 * Lets a fragment obtain a ViewModel lazily from a caller-chosen ViewModelStore and factory.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelLazy
import kotlin.reflect.KClass

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    // Falls back to the fragment's default factory when none is given
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }
    // ViewModelLazy calls the producers and builds the ViewModel only when value is first read,
    // then reuses that instance.
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
