package resources;

import com.ixvonex.extractor.host.host_interface.BR;

/** Binding variable of the common confirm dialog's view model. */
public final class DialogVariables {
    public static final int Vm = BR.vm;

    private DialogVariables() {
    }
}
