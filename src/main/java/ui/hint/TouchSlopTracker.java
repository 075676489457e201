package ui.hint;

/**
 * Long-press speed-up of the player: while a finger is held the player runs at twice its base
 * speed; lifting the finger restores the speed read when the press began.
 */
public abstract class TouchSlopTracker {
    public static final float LONG_PRESS_FACTOR = 2f;

    private float speedBeforePress = -1f;

    public abstract float getBaseSpeed();

    public abstract void applySpeed(float speedValue, boolean isLongPress);

    public boolean isPressed() {
        return speedBeforePress > 0f;
    }

    public void onLongPress() {
        if (isPressed()) {
            return;
        }
        speedBeforePress = getBaseSpeed();
        applySpeed(speedBeforePress * LONG_PRESS_FACTOR, true);
    }

    /** Returns true when a long press was ended (the touch was consumed by it). */
    public boolean onRelease() {
        if (!isPressed()) {
            return false;
        }
        float speed = speedBeforePress;
        speedBeforePress = -1f;
        applySpeed(speed, false);
        return true;
    }
}
