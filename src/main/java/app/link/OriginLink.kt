/*
 * Link holding a mutable value that starts at a fixed default.
 */
package app.link

class OriginLink : Link {

    private var link = "origin_link"

    override fun getLink(): String = link

    override fun setLink(link: String) {
        this.link = link
    }
}
