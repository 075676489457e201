package adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.huawei.openalliance.ab.ppskit.activity.InnerPPSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.privacy.HmsOaidAccessor;

/** The bundled Huawei PPS kit: its declared screen starts, and privacy reads without HMS Core. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PpsKitTest {

    @Test
    public void innerPpsActivityStartsAndNamesItsCaller() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InnerPPSActivity.class)
                .putExtra("caller_package_name", "com.example.caller");
        InnerPPSActivity activity = Robolectric.buildActivity(InnerPPSActivity.class, intent).create().get();
        assertEquals("com.example.caller", activity.getCallerPackageName());
    }

    @Test
    public void oaidIsAbsentWithoutHmsCore() {
        assertNull(new HmsOaidAccessor().getOaidAndTrackLimit(ApplicationProvider.getApplicationContext()));
    }
}
