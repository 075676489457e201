/*
 * Int resource constants where enterAnim and exitAnim alias FIRST and SECOND.
 */
package app.resources2;

public final class DrawableIds {

    public static final int SECOND = 2130837505;
    public static final int FIRST = 2130837504;

    public static final int enterAnim = FIRST;
    public static final int exitAnim = SECOND;

}
