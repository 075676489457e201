package res

import free.tube.premium.dzapk.R

/** Ids of the views in a native ad row that the Huawei adapter looks up. */
object AdViewIds {
    val ADVERTISING_LABEL_ID = R.id.ad_advertising_label
}
