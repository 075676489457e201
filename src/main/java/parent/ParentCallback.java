package parent;

/**
 * What a page hosting child panels (comments, queue) offers them: collapse the panels, pop the
 * child back stack, refresh its own content; isInterceptEnabled tells whether it takes touch
 * events away from its children.
 */
public interface ParentCallback extends callback.ParentCallback {
    void collapsePanels();

    void popChildBackStack();

    /** The comment pages ask their parent through callback.ParentCallback: closing collapses the panels. */
    @Override
    default void closePanel() {
        collapsePanels();
    }

    /** Going back pops the panels' child back stack. */
    @Override
    default void goBack() {
        popChildBackStack();
    }

    void refreshContent();

    boolean isInterceptEnabled();
}
