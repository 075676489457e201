/*
 * Pairs an Identified id and a LevelCode with an int range.
 */
package app.bucket

import app.level.Identified
import app.level.LevelCode

data class Bucket(
    override val id: Int,
    val name: LevelCode,
    val range: IntRange,
) : Identified
