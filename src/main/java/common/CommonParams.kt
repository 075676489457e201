package common

import app.config2.AppParams

/**
 * The static request parameters (app, version, platform, device) that AppParams fills once;
 * DefaultParamsProvider puts them first into every signed POST form.
 */
class CommonParams {
    val params: Map<String, String>
        get() = AppParams.getParams()

    companion object {
        val instance = CommonParams()

        /** A writable copy of the common parameters, for one request to add its own to. */
        fun create(): MutableMap<String, String> = HashMap(instance.params)
        fun commonParams() = create()
    }
}
