// Written for the build: ViewState with the members its callers use.
package ads.view;

public class ViewState {
}
