/*
 * Inflates its test layout through the AppCompatActivity constructor and, in onCreate, attaches
 * click listeners that do nothing to three buttons.
 */
package com.ixvonex.ad.adbusiness.test

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout
import resources.R

class AdTestActivity : AppCompatActivity(R.layout.ads_floating_ball_test_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the layout has no view with this id.
        findViewById<Button>(R.id.polite_button1)!!.setOnClickListener(NoOpClickListenerA)

        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.nativeAdLayout)

        findViewById<Button>(R.id.polite_button2)!!.setOnClickListener(NoOpClickListenerB)
        findViewById<Button>(R.id.polite_button3)!!.setOnClickListener(NoOpClickListenerC)
    }

}
