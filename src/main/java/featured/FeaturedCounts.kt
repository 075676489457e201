package featured

/** The numbers the login guide row of the featured feed shows (its count and level variables). */
object FeaturedCounts {
    const val COUNT = 1
    const val LEVEL = 1
}
