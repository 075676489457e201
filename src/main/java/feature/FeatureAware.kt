package feature

/** A role of the main screen's tab container that nothing calls through yet. */
interface FeatureAware
