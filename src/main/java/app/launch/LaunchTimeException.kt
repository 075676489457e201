/*
 * Raised only for logging when an inactive timer is asked to report.
 */
package app.launch

class LaunchTimeException(msg:String): RuntimeException(msg)
