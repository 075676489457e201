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
    }
}
