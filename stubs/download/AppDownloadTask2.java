// Stand-in for the ad SDK class AppDownloadTask2: a plain placeholder with only the members the bundled SDK copies call.
package download;

public class AppDownloadTask2 {
}
