package region.info

/**
 * The companion sorts ISO 3166-1 alpha-2 country codes into three groups.
 */
data class CountryInfo(
    var country: String = "",
    var from: Int = 0
){
    companion object {
        /**
         * Codes are uppercase, and array lookups are case-sensitive, so lowercase input will not
         * match.
         */
        val groupA = arrayOf(
            "TH",
            "VN",
            "PH",
            "BR",
            "MX",
            "RU"
        ) //          Thai lan,   Vietnam,    Philippines, Brazil, Mexico,  Nga

        /**
         * The United States and three of its territories.
         */
        val groupB = arrayOf(
            "US", "UM", "VI", "AS"
        )

        /**
         * No code appears in more than one of the three groups.
         */
        val groupC: Array<String> = arrayOf(
            "ID",
            "MY",
            "IN",
            "SA",
            "EG",
            "UA",
            "TR",
            "AR",
            "CO",
            "MA",
            "CL",
            "PE",
            "BD",
            "KZ",
            "DZ",
            "EC",
            "LA",
            "PK",
            "MM",
            "KR",
            "IQ",
            "AE",
            "BY",
            "GT"
        )
    }
}
// ID:Indonesia,
// MY:Malaysia,
// IN:India,
// SA:Saudi Arabia,
// EG:Egypt,
// UA:Ukraine,
// TR:Turkey,
// AR:Argentina,
// CO:Colombia,
// MA:Morocco,
// CL:Chile,
// PE:Peru,
// BD:Bangladesh,
// KZ:Kazakhstan,
// DZ:Algeria,
// EC:Ecuador,
// LA:Laos,
// PK:Pakistan,
// MM:Myanmar,
// KR:Korea,
// IQ:Republic of Iraq,
// AE:United Arab Emirates,
// BY:Belarus,
// GT:Guatemala
