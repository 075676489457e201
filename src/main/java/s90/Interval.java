package s90;

import java.util.concurrent.TimeUnit;

public class Interval {
    public long start;
    public long duration;
    public Interval(long start, long duration){
        this.start = start;
        this.duration = duration;
    }
    public long getDuration() {
        return duration;
    }

    public long getStart() {
        return start;
    }
    public boolean isWithinLimit(int maxDuration){
        int durationSec = (int) TimeUnit.MILLISECONDS.toSeconds(duration);
        return durationSec>5&&durationSec<(maxDuration-10);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Interval){
            Interval interval = (Interval)obj;
            return interval.start==start&&interval.duration==duration;
        }
        return false;
    }
}
