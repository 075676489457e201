package observable

import androidx.databinding.ObservableField

/**
 * A view model's observable class value (the fragment class a frame shows): the bindings register
 * it with updateRegistration and read get().
 */
open class ObservableClassField<T> : ObservableField<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
