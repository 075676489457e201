package app.ads.foreground

import free.tube.premium.dzapk.R

object ThemeRes {
    val AppExitDialog = R.style.AppExitDialog
}
