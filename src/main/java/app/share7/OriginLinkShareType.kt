/*
 * Holds a mutable link string that starts as "origin_link".
 */
package app.share7

import app.link.Link

class OriginLinkShareType : Link {

    private var link: String = "origin_link"
    override fun getLink() = link
    override fun setLink(link: String) { this.link = link }
}
