/*
 * Enumerates app startup and activity lifecycle points, each with the scene name used when it is
 * reported. ActivityStarted and ActivityStartedForeground share the name "activity_started", so
 * the two cannot be told apart by sceneName.
 */
package perf.scene

enum class SceneEvent(val sceneName: String) {
    AppAttachStart("app_attach_start"),
    AppAttachEnd("app_attach_end"),
    AppCreateStart("app_create_start"),
    AppCreateEnd("app_create_end"),
    AppCreatePost("app_create_post"),
    ActivityStopped("activity_stopped"),
    FirstActivityCreate("first_activity_create"),

    LaunchActivityCreateStart("launch_activity_create_start"),
    LaunchActivityCreateEnd("launch_activity_create_end"),

    ActivityCreate("activity_create"),
    ActivityStarted("activity_started"),
    ActivityStartedForeground("activity_started"),
    ActivityResumed("activity_resumed"),
    ActivityDraw("activity_draw"),
    ActivityFocus("activity_focus")
}
