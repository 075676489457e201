/*
 * Holds a QuaneLixType; the private constructor leaves QuaneLixSceneImpl as its only subclass.
 */
package app.norderel

import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType

abstract class QuaneLixScene private constructor(val scene: QuaneLixType) {
    class QuaneLixSceneImpl(scene: QuaneLixType) :
        QuaneLixScene(scene)

}
