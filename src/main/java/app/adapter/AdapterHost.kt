/*
 * Contract for exposing an AdapterConfig and binding group adapters by position.
 */
package app.adapter

import app.ui.moves.AdapterConfig
import app.recycler.BaseGroupAdapter
import click.ItemModel

interface AdapterHost {

  val dataSource: AdapterConfig
  
  fun bindAdapter(position: Int, adapter: BaseGroupAdapter<ItemModel>)
}
