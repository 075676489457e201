package app.binding;

import android.widget.TextView;

/** The bindings' text setter: leaves the view alone when the text is unchanged. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && old != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }
}
