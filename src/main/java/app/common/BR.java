package app.common;

/**
 * Binding variable ids that app.selvotro.ItemBinder sets on every row it binds, with the app's
 * values (item 50, position 72). No layout of the app declares a presenter variable (its place
 * between position 72 and primaColor 73 is empty), so presenter has an id that no binding accepts.
 */
public class BR {
    public static final int item = 50;
    public static final int position = 72;
    public static final int presenter = -1;
}
