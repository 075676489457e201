/*
 * A serializable list element exposing the layout it is shown with.
 */
package app.paging

import java.io.Serializable

interface ListItem : Serializable {

    val itemLayout: Int

}
