/*
 * One string resource constant reached as loginPrompt and as MusicSetPage.title, so both names
 * resolve to the same string.
 */
package app.resources2;

public final class StringIds {

    public static final int VALUE = 2131953324;

    public static final int loginPrompt = VALUE;

    public static final class MusicSetPage {
        public static final int title = VALUE;
    }

}
