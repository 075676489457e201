/*
 * A loading row with nothing to bind. It only reports loading through ClubLanvoTix each time its
 * view is attached.
 */
package club

import app.ellato.ClubLanvoTix
import click.AdapterItem
import click.ItemModel
import res.LayoutIds

class PlaceholderAdapter : AdapterItem<ItemModel>() {
    override fun bindViewHolder(viewHolder: ItemModel, position: Int) = Unit
    override fun getLayoutRes(): Int = LayoutIds.vipClubLoading

    /**
     * A constant id, so the loading row keeps one identity across updates.
     */
    override fun getItemId(): Long = 393453497L

    override fun onViewAttached(viewHolder: ItemModel) {
        super.onViewAttached(viewHolder)
        ClubLanvoTix.trackLoading()
    }
}
