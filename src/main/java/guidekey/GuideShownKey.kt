package guidekey

/** The stored flag of the first-run guide: true once it has been shown. */
object GuideShownKey {
    const val NAME = "guide_shown"
}
