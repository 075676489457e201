package app.playqueue;

/** A queue whose items are fixed by its source (a playlist): related streams are never appended. */
public interface FixedPlayQueue {
}
