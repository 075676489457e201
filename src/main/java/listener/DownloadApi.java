package listener;

/** A page that can open the download dialog for what it shows. */
public interface DownloadApi {
    void openDownloadDialog();
}
