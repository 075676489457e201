/*
 * Returns the three guide ids in first, second, third order.
 */
package app.util2

import quararia.GuideIds

class TypeList {
    fun getTypes() = listOf(
        GuideIds.firstGuide,
        GuideIds.secondGuide,
        GuideIds.thirdGuide
    )
}
