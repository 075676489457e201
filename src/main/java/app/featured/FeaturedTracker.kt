/*
 * Sends featured-section analytics events, each tagged with the tracker's position and param.
 * Slide reporting uses a counter in the companion, shared by all instances.
 */
package app.featured

import analytics.tracking.EventTracker

class FeaturedTracker(private val position: Int, private val param: String) : EventTracker {

   companion object {
      private var slideCount = 5
   }

   fun sendCommon(vararg params: Pair<String, String>) = run {
      sendAction("featured", "pos" to position.toString(), "param" to param, *params)
   }

   fun reportShow(page: String, time: Long, size: Int) = run {
      sendCommon("type" to "show", "page" to page, "time" to time.toString(), "size" to size.toString())
   }

   fun reportFail(page: String, time: Long) = run {
      sendCommon("type" to "fail", "page" to page, "time" to time.toString())
   }

   fun reportStart(page: String) = run {
      sendCommon("type" to "start", "page" to page)
   }

   fun reportSlide() = run {
      // The counter is checked before it is decremented. Starting at 5, the first call leaves it
      // at 4 and sends 1. Once it reaches 0, every later call sends nothing.
      if (slideCount-- <= 0) return@run
      // send slide_count 1.2.3.4.5
      sendCommon("type" to "slide", "slide_count" to (5 - slideCount).toString())
   }
}
