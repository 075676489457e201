/*
 * Link with a mutable value plus a separate constructor-given shortLink that never changes.
 */
package app.link

class ShortLink constructor(private val shortLink: String) : Link {

    private var link = "short_link"

    override fun getLink(): String = link

    override fun setLink(link: String) {
        this.link = link
    }

    fun getShortLink() = shortLink
}
