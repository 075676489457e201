package host

/** Marks an activity that hosts a page of its own module (the club page). */
interface ActivityHost
