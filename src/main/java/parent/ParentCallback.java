package parent;

/**
 * What a page hosting child panels (comments, queue) offers them: collapse the panels, pop the
 * child back stack, refresh its own content; isInterceptEnabled tells whether it takes touch
 * events away from its children.
 */
public interface ParentCallback {
    void collapsePanels();

    void popChildBackStack();

    void refreshContent();

    boolean isInterceptEnabled();
}
