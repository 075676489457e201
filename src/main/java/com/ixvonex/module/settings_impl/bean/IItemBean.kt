/*
 * Defines the serializable contract for one settings item and works out the text shown for its
 * current value. That text comes from two same-length string-array resources: the description at
 * the position where the value array holds the item's value. InputItemBean items, and items
 * missing either array id, get a fixed placeholder.
 */
package com.ixvonex.module.settings_impl.bean

import androidx.annotation.Keep
import com.ixvonex.base_impl.init.BaseApp
import app.settings.item2.InputItemBean
import java.io.Serializable

@Keep
interface IItemBean : Serializable {
    var title: Int
    var summary: Int
    /**
     * Worked out again on every read, so it follows later changes to value.
     */
    val desc: String get() = ValueDescriptor.findSelectedDesc(this)
    var switch: Boolean?
    var value: String
    val itemLayout: Int
    var descArrayId: Int
    var valueArrayId: Int


    /**
     * 描述器，负责加载item的资源
     */
    object ValueDescriptor {
        fun findSelectedDesc(bean: IItemBean): String {
            if (bean is InputItemBean) {
                return "default value"
            }
            return if (bean.descArrayId != 0 && bean.valueArrayId != 0) {

                val desc: MutableList<String> =
                    BaseApp.app.resources.getStringArray(bean.descArrayId).toMutableList()

                val value: MutableList<String> =
                    BaseApp.app.resources.getStringArray(bean.valueArrayId).toMutableList()

                // The two arrays are read as parallel lists, so a length mismatch stops here.
                if (desc.size != value.size) {
                    throw RuntimeException("size must be equal")
                }
                var value1 = value.indexOf(bean.value)

                // No exact match: fall back to the first value containing the current one
                if (value1 < 0) {
                    for (i in value.indices) {
                        if (value[i].contains(bean.value, true)) {
                            value1 = i
                            break
                        }
                    }
                }

                // With values ["auto","en_US"] and value "en", there is no exact match, but
                // "en_US" contains "en" ignoring case, so desc[1] is returned. If nothing matches,
                // desc[0] is the fallback.
                if (value1 < 0) {
                    desc[0]
                } else {
                    desc[value1]
                }

            } else {
                "default value"
            }
        }
    }
}
