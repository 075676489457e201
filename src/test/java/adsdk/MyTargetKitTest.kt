package adsdk

import ad.core.InterstitialResultProcessor
import models.ImageData
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled myTarget SDK copy: the image its interstitial picks for the screen. */
@RunWith(RobolectricTestRunner::class)
class MyTargetKitTest {
    @Test
    fun interstitialPicksTheLargestFittingImageWhereverItStandsInTheList() {
        val large = ImageData.create("l", 1080, 1920)
        val images = listOf(ImageData.create("m", 720, 1280), ImageData.create("s", 540, 960), large)
        assertSame(large, InterstitialResultProcessor.create().selectBestImage(images, 1080, 1920))
    }
}
