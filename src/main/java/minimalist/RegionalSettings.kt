/*
 * Chooses the app style from the activation country by matching it against country groups without
 * regard to case. The lazy value is computed once per publication, and one result is kept for all
 * later reads.
 */
package minimalist

import com.ixvonex.activation_interface.ISPActivationDataReader
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import kotlin.LazyThreadSafetyMode
import region.info.CountryInfo
import app.style.Style

/**
 * 地区设置
 */
object RegionalSettings {
    /**
     * 版本号
     */
    val settingVersion: Int get() = 7
    private val settingsLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val localCountry = ISPActivationDataReader.getInstance().country.debugValueOr(DebugConfig.textSetting)

        // groupC is checked first, so a country that is also in groupA or groupB still gets
        // Minimalist. A country in none of the groups also falls through to Minimalist.
        when {
            CountryInfo.groupC.any {
                it.equals(localCountry, ignoreCase = true)
            } -> Style.Minimalist

            (CountryInfo.groupA + CountryInfo.groupB).any {
                it.equals(localCountry, ignoreCase = true)
            } -> Style.Normal

            else -> Style.Minimalist
        }
    }

    /**
     * 本地地区设置
     */
    val settings: Style by settingsLazy


    /**
     * 默认样式
     */
    val defaultSettings: Style = Style.Normal

}
