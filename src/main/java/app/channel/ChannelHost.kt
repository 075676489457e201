package app.channel

/** A role of the main screen that nothing calls through yet. */
interface ChannelHost
