package com.baidu.location.indoor;

import android.location.Location;
import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example for the location smoothing filter p (see README): feeds it a few fixes, runs its
 * correction loop for ten seconds and prints the corrected positions it delivers: they approach
 * the last fix, pass it by a few metres (the loop's integral term) and turn back. Run by name,
 * not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented, so q's System.currentTimeMillis() follows Robolectric's clock like its Handler.
@Config(instrumentedPackages = "com.baidu.location.indoor")
public class PExample {

    @Test
    public void run() {
        p filter = new p();
        // Each fix steps north-east by a few tens of metres. The last one, 30.0005, 120.0004, is
        // the point the printout measures against.
        double[][] fixes = {{30.0, 120.0}, {30.0002, 120.0001}, {30.0005, 120.0004}};
        // distanceBetween writes its result into this one-element array.
        float[] metres = new float[1];
        filter.a = location -> {
            // The distance is measured to the last fix, so each printed line shows how far the
            // delivered position is from it.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), 30.0005, 120.0004, metres);
            System.out.printf("delivered %.6f, %.6f  (%.1f m from the last fix)%n",
                    location.getLatitude(), location.getLongitude(), metres[0]);
        };
        for (double[] fix : fixes) {
            BDLocation location = new BDLocation();
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            System.out.printf("fix       %.6f, %.6f%n", fix[0], fix[1]);
            filter.a(location);
        }
        filter.m.post(filter.o);
        // This advances Robolectric's clock ten seconds and runs everything due on the main looper
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        filter.m.removeCallbacks(filter.o);
    }
}
