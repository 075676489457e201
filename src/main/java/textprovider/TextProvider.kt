/*
 * Lets an implementer supply its text on demand as a CharSequence.
 */
package textprovider

interface TextProvider {
    fun getText(): CharSequence
}
