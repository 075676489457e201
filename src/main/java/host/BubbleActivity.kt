package host

/** A role of the main screen: the activity whose bottom tabs carry the guide bubbles (BubbleMergeGuide). */
interface BubbleActivity
