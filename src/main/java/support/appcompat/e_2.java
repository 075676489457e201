// Written for the build: e_2 with the members its callers use.
package support.appcompat;

public class e_2 {
    public void onCreate(android.os.Bundle a0) { }
    public android.view.View onCreateView(android.view.LayoutInflater a0, android.view.ViewGroup a1, android.os.Bundle a2) { return null; }
    public void onStart() { }
    public void onViewCreated(android.view.View a0, android.os.Bundle a1) { }
    public void setCancelable(boolean a0) { }
}
