// Stand-in for the flat-ads SDK's AdExtra (not in the repo): the app and ad a download belongs to.
package extra;

import com.torrono.sdk.response.AdContent;

public class AdExtra {
    private String iconUrl, title, packageName;
    private AdContent content;

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setTitle(String title) { this.title = title; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setContent(AdContent content) { this.content = content; }
    public AdContent getAdContent() { return content; }
}
