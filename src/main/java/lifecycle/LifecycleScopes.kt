package lifecycle

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of a lifecycle owner, cancelled when its lifecycle is destroyed. */
fun LifecycleOwner.scopeOf(): LifecycleCoroutineScope = lifecycleScope

/** The coroutine scope of a fragment (or any lifecycle owner), passed as an argument. */
fun fragmentScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
