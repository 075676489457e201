package app.bralezo

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.crash.CrashGuard
import com.facebook.appevents.codeless.internal.ViewHierarchy
import java.util.Locale

/**
 * Collects textual hints from Android views and evaluates keyword or regex matches.
 */
object ViewTextCollector {

    /**
     * Gathers textual indicators describing the supplied view itself: its class name, tag,
     * content description and resource entry name.
     *
     * @param view target view whose words should be gathered
     * @return list of lowercased non-empty words of at most 100 characters
     */
    @JvmStatic
    fun collectViewTexts(view: View): List<String>? {
        if (CrashGuard.isIgnored(javaClass)) return null
        try {
            val words: ArrayList<String> = ArrayList<String>()
            // The hint is always the first entry.
            words.add(ViewHierarchy.getHintOfView(view))
            val tag: Any? = view.tag
            if (tag != null) {
                words.add(tag.toString())
            }
            val contentDesc: Any? = view.getContentDescription()
            if (contentDesc != null) {
                words.add(contentDesc.toString())
            }
            try {
                // Views without an id add no id word. getResourceName throws NotFoundException for
                // ids with no resource entry, and that is caught below.
                if (view.getId() != View.NO_ID) {
                    var viewId: String = view.getResources().getResourceName(view.getId())
                    // Resource names have the form "package:type/entry". Example:
                    // "app:id/play_button" splits into two parts and adds "play_button". Any other
                    // part count adds nothing.
                    val idSplit: List<String> = "/".toRegex().split(viewId, 0)
                    if (idSplit.size == 2) {
                        words.add(idSplit.get(1))
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }
            val result: ArrayList<String> = ArrayList<String>()
            for (word: String in words) {
                // Keeps words of 1 to 100 characters. Lowercasing uses the device locale, so the
                // results can differ between locales.
                if (!word.isEmpty() && word.length <= 100) {
                    result.add(word.lowercase(Locale.getDefault()))
                }
            }
            return result
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
            return null
        }
    }

    /**
     * Collects the texts of all siblings of the provided view and their descendants.
     *
     * @param view view whose siblings should be inspected
     * @return list of lowercased texts
     */
    @JvmStatic
    fun collectSiblingTexts(view: View): MutableList<String>? {
        if (CrashGuard.isIgnored(javaClass)) return null
        try {
            val fullHierarchy: MutableList<String> = ArrayList<String>()
            val parentGroup: ViewGroup? = ViewHierarchy.getParentOfView(view)
            if (parentGroup != null) {
                for (child: View in ViewHierarchy.getChildrenOfView(parentGroup)) {
                    // Identity comparison skips only this exact view, not siblings that are equal
                    // to it.
                    if (view !== child) {
                        // The !! turns a null result from collectTextRecursive into an exception,
                        // which makes the whole call return null.
                        fullHierarchy.addAll(collectTextRecursive(child)!!)
                    }
                }
            }
            return fullHierarchy
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
            return null
        }
    }

    /**
     * Determines whether any of the supplied keywords exist within at least one of the indicator strings.
     *
     * @param indicators flattened indicator snapshots produced by {@link #collectViewTexts(View)}
     * @param keys       keywords to look for
     * @return {@code true} when a keyword is found in any indicator entry; {@code false} otherwise
     */
    @JvmStatic
    fun containsAnyIndicatorKey(indicators: List<String>, keys: List<String>): Boolean {
        if (CrashGuard.isIgnored(javaClass)) return false
        try {
            for (indicator: String in indicators) {
                if (containsAnyKeyword(indicator, keys)) {
                    return true
                }
            }
            return false
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
            return false
        }
    }

    /**
     * Checks whether the provided text matches the supplied regular expression.
     *
     * <p>Regex compilation errors are captured and treated as non-matching.</p>
     *
     * @param text textual indicator to evaluate
     * @param rule regular expression describing the desired pattern
     * @return {@code true} when the text matches the rule; {@code false} otherwise
     */
    @JvmStatic
    fun matchesRegex(text: String, rule: String): Boolean {
        if (CrashGuard.isIgnored(javaClass)) return false
        try {
            // matches needs the whole text to match, not a substring. The pattern is compiled on
            // every call, and an invalid pattern is reported and gives false.
            return Regex(rule).matches(text)
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
            return false
        }
    }

    private fun collectTextRecursive(view: View): MutableList<String>? {
        if (CrashGuard.isIgnored(this)) return null
        try {
            val textList: ArrayList<String> = ArrayList<String>()
            // EditText extends TextView, so this check must come first. Typed input is never
            // collected.
            if (view is EditText) {
                return textList
            }
            if (view is TextView) {
                val text: String = view.getText().toString()
                // Keeps texts of 1 to 99 characters, one fewer than collectViewTexts allows.
                if (!text.isEmpty() && text.length < 100) {
                    textList.add(text.lowercase(Locale.getDefault()))
                }
                // The children of a TextView are not walked.
                return textList
            }
            for (child: View in ViewHierarchy.getChildrenOfView(view)) {
                textList.addAll(collectTextRecursive(child)!!)
            }
            return textList
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, this)
            return null
        }
    }

    private fun containsAnyKeyword(indicator: String, keys: List<String>): Boolean {
        if (CrashGuard.isIgnored(this)) return false
        try {
            for (key: String in keys) {
                // The match is case-sensitive and the collected texts are lowercase, so only
                // lowercase keys can match them.
                if (indicator.contains(key)) {
                    return true
                }
            }
            return false
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, this)
            return false
        }
    }
}
