/*
 * Checked app exception that keeps the URL involved, readable through getUrl, next to its message.
 */
package app.error2;

public class UrlException extends AppException {

    private String url;
    public UrlException(String message , String url) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
