/*
 * Int constants where each REQUEST_CODE name aliases FIRST, SECOND or THIRD.
 */
package app.resources2;

public class RequestCodes {

    public static final int SECOND = 107;
    public static final int FIRST = 50;
    public static final int THIRD = 108;

    // Binding variable ids: item, viewModel, vm.
    public static final int REQUEST_CODE_FIRST = FIRST;
    public static final int REQUEST_CODE_SECOND = SECOND;
    public static final int REQUEST_CODE_THIRD = THIRD;
    /**
     * VIEW_MODEL equals REQUEST_CODE_SECOND (107), so a comparison cannot tell the two apart.
     */
    public static final int VIEW_MODEL = SECOND;

}
