package app.ads.foreground

/** Values of the ad rows' index binding variable. */
object AdState {
    const val defaultState = 0
    const val normal = 1
}
