package app.subscription

/** A role of the main screen that nothing calls through yet. */
interface SubscriptionAware
