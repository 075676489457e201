package tracking;

/** The config dialog's divider colour (its view model's dialog id feeds the divider's shape). */
public final class DialogIds {
    public static final int UPGRADE = 0xFFEEEEEE;

    private DialogIds() {
    }
}
