/*
 * Maps a user-level code to a FansLevel. "100" also means forever, and any unmatched code, "limit"
 * included, gives TimeLimit.
 */
package app.fans.privilege

fun parseFansLevel(ul: String, endTime: Long = 0L): FansLevel {
    return when (ul) {
        "100", FansLevel.ForeverFans.userLevel -> FansLevel.ForeverFans
        FansLevel.GeneralFans.userLevel -> FansLevel.GeneralFans
        FansLevel.ExpiredFans.userLevel -> FansLevel.ExpiredFans
        "0" -> {
            if (endTime != 0L) {
                FansLevel.ExpiredFans
            } else {
                FansLevel.GeneralFans
            }
        }
        else -> FansLevel.TimeLimit
    }
}
