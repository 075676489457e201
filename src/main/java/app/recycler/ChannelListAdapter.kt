package app.recycler

import click.ItemModel

/**
 * The grouped adapter of the horizontal and grid rows (channels, playlists, mixes, videos): the
 * grouped list adapter itself, which the music pages create as BaseGroupAdapter and use under this name.
 */
typealias ChannelListAdapter = BaseGroupAdapter<ItemModel>
