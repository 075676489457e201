/*
 * Holds a delegated property value whose lifetime follows a lifecycle owner and, optionally, each
 * view lifecycle owner published through LiveData. An ON_DESTROY from a tracked owner marks the
 * value inactive and posts this object to the main thread, where run calls onClear and drops the
 * value. When the main owner itself is destroyed, the holder also stops watching view owners and
 * stays destroyed for good. A later view owner's ON_CREATE makes the holder active again so a new
 * value can be stored.
 */
package com.ixvonex.util.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import java.util.LinkedHashSet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import logging.Logger

class AutoClearedValue<T : Any>(
    private val valueType: KClass<T>,
    lifecycleOwner: LifecycleOwner,
    private var viewLifecycleOwnerLiveData: LiveData<LifecycleOwner?>?,
    private var onClear: ((T) -> Unit)?
) : ReadWriteProperty<Any, T>, LifecycleEventObserver, Runnable {
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    private val owners: MutableSet<LifecycleOwner> = LinkedHashSet()
    /**
     * Each new view owner is recorded and observed so its events reach onStateChanged; null
     * emissions are ignored.
     */
    private val viewLifecycleObserver = object : Observer<LifecycleOwner?> {
        override fun onChanged(owner: LifecycleOwner?) {
            owner?.let {
                owners.add(it)
                owner.lifecycle.addObserver(this@AutoClearedValue)
            }
        }
    }

    private var value: T? = null
    private var destroyed = false
    private var inactive = false
    private var valueSet = false
    private var cleared = false

    init {
        viewLifecycleOwnerLiveData?.observe(lifecycleOwner, viewLifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun peekValue() = if (inactive) null else value

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        var clear = false
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Only a recorded view owner reactivates; the main owner is never added to owners.
                if (owners.contains(source)) {
                    inactive = false
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (lifecycleOwner == source) {
                    lifecycleOwner = null
                    viewLifecycleOwnerLiveData?.removeObserver(viewLifecycleObserver)
                    viewLifecycleOwnerLiveData = null
                    destroyed = true
                    clear = true
                }
                owners.remove(source)
                // A clear is scheduled only on the change from active to inactive while a value is
                // held, or when the main owner is destroyed.
                val deactiveNow = !inactive
                inactive = true
                // a value that just became inactive is cleared on the main thread
                if (deactiveNow && value != null) {
                    clear = true
                }
            }

            else -> {}
        }
        if (clear) {
            // Removing before posting keeps at most one clear pending.
            mainHandler.removeCallbacks(this)
            mainHandler.post(this)
        }
    }

    // false once destroyed; after a clear while inactive, both lifecycles must be at least INITIALIZED again
    fun canSet(): Boolean {
        return if (destroyed) {
            false
        } else {
            if (inactive && cleared) {
                val lc = lifecycleOwner
                if (lc != null) {
                    val state = lc.lifecycle.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true
                    if (state) {
                        // With no current view owner, viewLifeState is null and setting is
                        // refused.
                        val viewLifeCycle = viewLifecycleOwnerLiveData?.value?.lifecycle
                        val viewLifeState = viewLifeCycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED)
                        return viewLifeState == true
                    }
                }
                false
            } else {
                true
            }
        }

    }


    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        val tmp = value
        // Throws both before the first set and after a clear.
        if (tmp == null) {
            throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available\n" +
                        " fragment: ${thisRef.javaClass.name}, property: ${property.name}, type: $valueType, " +
                        "superclass: ${valueType.java.superclass}"
            )
        }
        return tmp
    }

    override fun run() {
        // Clears only if still inactive when the post runs; a view ON_CREATE in between keeps the
        // value.
        if (inactive) {
            value?.let {
                onClear?.invoke(it)
            }
            value = null
            cleared = true
        }
        if (destroyed) {
            // After destroy the callback is dropped, so no references are held.
            onClear = null
        }
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) {
        // Setting after destroy only logs an error; the value is still stored.
        if (!canSet()) Logger.error("should never call auto-cleared-value set when it be destroyed")
        this.value = value
        valueSet = true
    }


    /**
     * With clearOnDestroyView false, view owners are never observed and only the fragment's own
     * destroy clears the value.
     */
    constructor(
        valueType: KClass<T>,
        fragment: Fragment,
        clearOnDestroyView: Boolean,
        onClear: (T.() -> Unit)? = null
    ) : this(
        valueType = valueType,
        lifecycleOwner = fragment,
        viewLifecycleOwnerLiveData = if (clearOnDestroyView) fragment.viewLifecycleOwnerLiveData else null,
        onClear = onClear
    )

    companion object {
        // A single main-thread handler is shared by every instance.
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
