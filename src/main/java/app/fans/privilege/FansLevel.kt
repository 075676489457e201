/*
 * Fan levels, each carrying the string code that parseFansLevel matches.
 */
package app.fans.privilege

enum class FansLevel(val userLevel: String) {
    // 永久粉丝
    ForeverFans("life"),
    // 限时粉丝
    TimeLimit("limit"),
    // 普通粉丝
    GeneralFans("general"),
    // 过期粉丝
    ExpiredFans("expired")
}
