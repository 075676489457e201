/*
 * A pending playheadReachedValue event that carries the command, an absolute playhead value and a
 * percent value.
 */
package ad.core;

public class ProgressStat extends PendingEvent {
    public float value;
    public float pvalue;

    public ProgressStat(final String command) {
        super("playheadReachedValue", command);
        // -1 marks both values as not yet set until their setters run.
        this.value = -1f;
        this.pvalue = -1f;
    }

    static public ProgressStat create(final String command) {
        return new ProgressStat(command);
    }

    public void setPercentValue(float percentValue) {
        this.pvalue = percentValue;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getPercentValue() {
        return this.pvalue;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ProgressStat{value=" + this.value + ", pvalue=" + this.pvalue + "}";
    }
}
