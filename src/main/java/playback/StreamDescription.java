package playback;

import java.io.Serializable;

/** A stream's description text and its kind (HTML, markdown or plain text). */
public class StreamDescription implements Serializable {

    public static final int HTML = 1;
    public static final int MARKDOWN = 2;
    public static final int PLAIN_TEXT = 3;

    private final String content;
    private final int type;

    public StreamDescription(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
