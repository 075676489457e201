/*
 * Launch categories whose typeName is sent under the "type" key of launch events.
 */
package app.launch

enum class LaunchType(val typeName:String) {
    First("first"), Update("update"), Normal("normal"), Resume("resume"), Show("show")
}
