package app.recycler

import click.ItemModel

/** The grouped adapter of the horizontal and grid rows (channels, playlists, mixes, videos). */
class ChannelListAdapter : BaseGroupAdapter<ItemModel>()
