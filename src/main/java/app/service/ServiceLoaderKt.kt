/*
 * Loads the first ServiceLoader implementation of a class: loadOne throws when there is none,
 * while tryLoadOne returns null.
 */
package app.service

import java.util.ServiceLoader

fun <S : Any> Class<S>.loadOne(): S =
    ServiceLoader.load(this).iterator().next()!!.checkApply()

fun <S : Any> Class<S>.tryLoadOne(): S? {
    return with(ServiceLoader.load(this).iterator()) {
        if (this.hasNext()) {
            next()?.checkApply()
        } else {
            null
        }
    }
}
