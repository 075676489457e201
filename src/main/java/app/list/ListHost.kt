/*
 * Supplies the paging configuration's binding variable ids, each read from ListConstants on every
 * access, which implementers may override.
 */
package app.list

import app.listres.ListConstants
import app.paging.ListPageConfig

interface ListHost : ListPageConfig {

    override val defaultVariableId: Int get() = ListConstants.AppIds_DELETED

    override val pageVariableId: Int get() = ListConstants.label_no_history

    override val itemDecorationVariableId: Int get() = ListConstants.accounts_output_error

    override val itemVariableId: Int get() = ListConstants.label_published_at

    override val itemAnimatorVariableId: Int get() = ListConstants.ads_link_uri

    override val fragmentVariableId: Int get() = ListConstants.appbar_hide_time
}
