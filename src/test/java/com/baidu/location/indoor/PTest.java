/*
 * Robolectric tests of p. One feeds fixes and checks filter.j after each; the other posts o on the
 * main looper, advances the virtual clock, and checks that the first delivered positions close in
 * on the latest fix and that a() ends delivery and leaves e null.
 */
package com.baidu.location.indoor;

import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location smoothing filter p (its fields are package-private, hence this package). */
@RunWith(RobolectricTestRunner.class)
// Instrumented, so q's System.currentTimeMillis() follows Robolectric's clock like its Handler.
@Config(instrumentedPackages = "com.baidu.location.indoor")
public class PTest {

    static BDLocation fix(double latitude, double longitude) {
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void aJumpOfMoreThan10mIsKeptASmallerMoveIsAveraged() {
        p filter = new p();
        filter.a(fix(30.0, 120.0));
        filter.a(fix(30.001, 120.0)); // about 111 m north
        // After a jump of about 111 m, j equals the new fix exactly.
        assertEquals(30.001, filter.j.getLatitude(), 1e-9);
        filter.a(fix(30.00102, 120.00002)); // about 3 m on
        // After a 3 m move, j is the mean of old and new: (30.001 + 30.00102) / 2 = 30.00101, and
        // (120.0 + 120.00002) / 2 = 120.00001.
        assertEquals(30.00101, filter.j.getLatitude(), 1e-9);
        assertEquals(120.00001, filter.j.getLongitude(), 1e-9);
    }

    @Test
    public void theLoopMovesTheDeliveredPositionTowardsTheLatestFix() {
        p filter = new p();
        List<BDLocation> delivered = new ArrayList<>();
        filter.a = delivered::add;
        filter.a(fix(30.0, 120.0));
        filter.a(fix(30.001, 120.001));
        // o is posted by hand; idleFor then moves the clock 5 s, running whatever falls due.
        filter.m.post(filter.o);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        assertTrue(delivered.size() >= 3);
        // One degree exceeds any offset here, so the first check always passes.
        double before = 1;
        for (BDLocation location : delivered.subList(0, 3)) {
            // Offset is the sum of absolute degree differences; each must be below the one before.
            double off = Math.abs(30.001 - location.getLatitude()) + Math.abs(120.001 - location.getLongitude());
            assertTrue(off < before);
            before = off;
        }
        // a() stops the loop and clears the filter
        filter.a();
        int n = delivered.size();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // No new delivery over a further 5 s shows that nothing is posted any more.
        assertEquals(n, delivered.size());
        assertNull(filter.e);
    }
}
