package prefkey

import guidekey.GuideShownKey

/** The key a flag is stored under in its key-value store. */
fun GuideShownKey.buildKey(): String = NAME
