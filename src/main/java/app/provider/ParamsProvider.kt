package app.provider

/**
 * Gives request parameters that are built when read (AppParams adds them to every POST).
 */
interface ParamsProvider {
    val params: Map<String, String>
}
