/*
 * Sends viewability events as their conditions are met while a view scrolls. onScroll reads the
 * video duration and a context from the weakly held view given to setView and passes them, with
 * the scroll values, to dispatchReadyEvents. Area events are taken from the end of their list, and
 * time points are checked on each call and removed once sent or dropped. Ready events of both
 * kinds go out together in one EventSender call.
 */
package ad.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.my.targot.ViewTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewabilityTracker {

    @NonNull
    public final ArrayList<TimeEvent> points;

    @NonNull
    public final ArrayList<AreaEvent> events;

    /**
     * Starts at -1, so the first onScroll with a fraction of 0 or more is never skipped by the
     * distance check.
     */
    public float lastPosition = -1;

    /**
     * Held weakly, so the tracker does not keep the view alive.
     */
    public WeakReference<View> viewRef;

    /**
     * The given lists are kept, not copied; removals and clear() change them in place.
     */
    public ViewabilityTracker(@NonNull ArrayList<AreaEvent> events, @NonNull ArrayList<TimeEvent> points) {
        this.points = points;
        this.events = events;
    }

    public static ViewabilityTracker create(AdConfig3 config) {
        ArrayList<AreaEvent> events = config.getAreaEvents();
        ArrayList<TimeEvent> points = config.getTimeEvents();
        return new ViewabilityTracker(events, points);
    }

    /**
     * After clearing, both lists are empty, so later dispatches return at once.
     */
    public void clear() {
        if (viewRef != null) {
            viewRef.clear();
        }
        points.clear();
        events.clear();
        viewRef = null;
    }

    public void dispatchReadyEvents(double videoDuration, float visiblePercent, float currentTime, Context context) {
        if (events.isEmpty() && points.isEmpty()) {
            return;
        }

        // Without a context no event is sent; every point is reset to -1, which a later call
        // treats as stopped tracking.
        if (context == null) {
            for (TimeEvent pt : points) {
                pt.setValue(-1);
            }
            return;
        }

        ArrayList<PendingEvent> pendingEvents = new ArrayList<>();

        // Only the tail is examined: the loop stops at the first event from the end whose position
        // exceeds visiblePercent beyond the epsilon, so events further in stay even if they would
        // qualify.
        while (!events.isEmpty()) {
            AreaEvent anAreaEvent = events.get(events.size() - 1);
            if (FloatComparator.compare(anAreaEvent.getPosition(), visiblePercent) > 0) {
                break;
            }

            anAreaEvent = events.remove(events.size() - 1);

            // An area event is sent only if whether its time fits within videoDuration matches
            // isActive(); on a mismatch it is still removed. Example: time 5 with duration 10 is
            // sent only if active.
            boolean expectedMode = anAreaEvent.time <= videoDuration;
            boolean actualMode = anAreaEvent.isActive();

            if (expectedMode && actualMode || (!expectedMode && !actualMode)) {
                pendingEvents.add(anAreaEvent);
            }
        }

        Iterator<TimeEvent> iterator = points.iterator();
        while (iterator.hasNext()) {
            final TimeEvent point = iterator.next();
            int duration = point.time;
            float pointValue = point.getValue();
            boolean isPastPointDuration = (videoDuration < duration);
            boolean isTrackingStopped = (pointValue < 0);

            // A point is removed here when currentTime minus visiblePercent is below its tolerance
            // and either the video duration is under the point's time or its value is negative; it
            // is sent only if not done.
            if (FloatComparator.compare(currentTime - visiblePercent, point.tolerance) < 0 && (isPastPointDuration || isTrackingStopped)) {
                if (!point.done) {
                    pendingEvents.add(point);
                }
                iterator.remove();
            } else {
                // Otherwise: a duration under the point's time stores -1, a negative value records
                // visiblePercent as the new baseline, and growth of at least the tolerance sends
                // it. Example: value 0.2, tolerance 0.5, visiblePercent 0.8 gives 0.6, so it is
                // sent.
                if (isPastPointDuration) {
                    point.setValue(-1);
                } else if (isTrackingStopped) {
                    point.setValue(visiblePercent);
                } else if (FloatComparator.compare(visiblePercent - pointValue, point.tolerance) >= 0) {
                    if (!point.done) {
                        pendingEvents.add(point);
                    }

                    iterator.remove();
                }
            }
        }

        if (!pendingEvents.isEmpty()) {
            EventSender.send(pendingEvents, context);
        }
    }

    /**
     * Skips when fraction is below displayHeight and has moved less than 1 from the last handled
     * fraction; without a live view, duration 0 and a null context are passed on.
     */
    public void onScroll(float fraction, float displayHeight) {
        if ((FloatComparator.compare(fraction, displayHeight) < 0) && (Math.abs(fraction - lastPosition) < 1)) {
            return;
        }

        double duration = 0.0;
        Context context = null;

        if (viewRef != null) {
            View view = viewRef.get();

            if (view != null) {
                duration = ViewTracker.getDuration(view);
                context = view.getContext();
            }
        }

        dispatchReadyEvents(duration, fraction, displayHeight, context);
        // Updated only on calls that were not skipped.
        lastPosition = fraction;
    }

    /**
     * A null view clears the held reference; a non-null view replaces it.
     */
    public void setView(View view) {
        if ((view == null) && (viewRef != null)) {
            viewRef.clear();
        } else {
            viewRef = new WeakReference<View>(view);
        }
    }
}
