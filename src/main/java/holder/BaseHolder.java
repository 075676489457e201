package holder;

/**
 * Holds the int value it is built with (DefaultHolder passes 1).
 */
public class BaseHolder {

    public final int value;

    public BaseHolder(int value) {
        this.value = value;
    }
}
