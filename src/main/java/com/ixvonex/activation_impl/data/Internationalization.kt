/*
 * Copies the default locale's language and country into properties. Reading either property before
 * init throws UninitializedPropertyAccessException.
 */
package com.ixvonex.activation_impl.data

import com.ixvonex.activation_interface.IInternationalization
import java.util.Locale

class Internationalization : IInternationalization {
    override fun init() {
        val locale = Locale.getDefault()
        systemLanguage = locale.language
        val config = Locale.getDefault()
        systemCountry = config.country
    }

    override lateinit var systemLanguage: String

    override lateinit var systemCountry: String

}
