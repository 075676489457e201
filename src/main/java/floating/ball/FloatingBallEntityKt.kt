/*
 * Converts floating ball beans from the server into FloatingBallEntity objects, flattening the
 * nested jump settings into separate fields.
 */
package floating.ball

import app.floatball.FloatingBallEntity

/**
 * Returns null when jump is missing, so such an entry is never turned into an entity; null strings
 * become empty strings.
 */
fun FloatingBallBean.toFloatingEntity(): FloatingBallEntity? {
    val v = jump ?: return null

    return FloatingBallEntity(
        id = id,
        jumpType = v.type,
        jumpUrl = v.url,
        jumpPkg = v.pkg,
        canClose = canClose,
        permanent = permanent,
        coolingTime = coolingTime,
        width = width,
        height = height,
        image = image.orEmpty(),
        place = place,
        subscript = subscript.orEmpty(),
        title = title.orEmpty(),
        tabName = tabName.orEmpty(),
        installTime = installTime,
        delayDisplay = delayDisplay,
        slideClose = slideClose
    )
}

/**
 * mapNotNull drops entries without jump, so the output can be shorter than the input.
 */
fun List<FloatingBallBean>.toListFloatingEntity(): List<FloatingBallEntity> {
    return mapNotNull { it.toFloatingEntity() }
}
