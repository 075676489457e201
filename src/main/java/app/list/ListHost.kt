package app.list

import app.listres.ListConstants
import app.paging.ListPageConfig

/**
 * Supplies every ListPageConfig value from ListConstants, so implementers inherit these unless
 * they override them.
 */
interface ListHost : ListPageConfig {

    override fun getItemLayoutRes(): Int = ListConstants.AppIds_DELETED

    override fun getEmptyLayoutRes(): Int = ListConstants.label_no_history

    override fun getErrorRes(): Int = ListConstants.accounts_output_error

    override fun getPreloadCount(): Int = ListConstants.label_published_at

    override fun getTitleRes(): Int = ListConstants.ads_link_uri

    override fun getSpacing(): Int = ListConstants.appbar_hide_time
}
