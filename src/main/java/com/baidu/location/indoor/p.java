/*
 * Smooths a stream of location fixes. a(BDLocation) records each fix as the target and seeds the
 * filtered point on the first one. The runnable q then repeatedly calls a(p.b) on that point,
 * moves it by the returned correction and reports it to the listener no more often than every b
 * milliseconds. a() stops the loop, and b() clears the filter state so the next fix seeds it
 * again.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class p {
   p.a a;
   BDLocation c;
   long b = 450L;
   private p.b d = null;
   /**
    * Filtered position that q advances each step; null until the first fix and again after b().
    */
   p.b e = null;
   private p.b f = new p.b();
   private p.b g = new p.b();
   private p.b h = new p.b();
   private p.b i = new p.b();
   BDLocation j = null;
   /**
    * Time of the last report; -1 lets the first report pass the interval check in q.
    */
   long k = -1L;
   boolean l = false;

   /**
    * A Handler built with no arguments uses the Looper of the thread that creates p, so p must be
    * created on a looper thread.
    */
   Handler m = new Handler();
   private Runnable n = new q(this);
   Runnable o = new r(this);

   // PID-style correction that moves the current position towards the last measured one
   p.b a(p.b current) {
      // Returns null before the first fix or for a null point, which makes q skip the step.
      if (this.d != null && current != null) {
         p.b error = this.d.a(current);
         this.i = this.i.b(error);
         // The damping term uses the two previous errors, read before h and f shift to the newest
         // error.
         p.b derivative = this.h.a(this.f);
         this.f = new p.b(this.h);
         this.h = new p.b(error);
         // Example with a fresh filter, target (10, 20) and current (0, 0): error and integral are
         // both (10, 20) and damping is zero, so the result is (2, 4) + (0.1, 0.2) = (2.1, 4.2).
         p.b proportional = error.a(0.2D);
         p.b integral = this.i.a(0.01D);
         p.b damping = derivative.a(-0.02D);
         return proportional.b(integral).b(damping);
      } else {
         return null;
      }
   }

   /**
    * Only does work while l is set, that is once the loop in q has run. It cancels the pending
    * run and clears all filter state.
    */
   public void a() {
      if(this.l) {
         this.l = false;
         this.m.removeCallbacks(this.o);
         this.b();
      }
   }

   public void a(long interval) {
      this.b = interval;
   }

   /**
    * Each fix replaces the target d and the template c whose other fields q copies; e is seeded
    * only on the first fix, so later fixes only steer it.
    */
   public synchronized void a(BDLocation location) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      this.c = location;
      this.d = new p.b(latitude, longitude);
      if(this.e == null) {
         this.e = new p.b(latitude, longitude);
      }

      if(this.j == null) {
         this.j = new BDLocation(location);
      } else {
         double lastLatitude = this.j.getLatitude();
         double lastLongitude = this.j.getLongitude();
         double newLatitude = location.getLatitude();
         double newLongitude = location.getLongitude();
         float[] results = new float[2];
         Location.distanceBetween(lastLatitude, lastLongitude, newLatitude, newLongitude, results);
         // a jump of more than 10 m replaces the position, smaller moves are averaged
         if(results[0] > 10.0F) {
            this.j.setLatitude(newLatitude);
            this.j.setLongitude(newLongitude);
         } else {
            this.j.setLatitude((lastLatitude + newLatitude) / 2.0D);
            this.j.setLongitude((lastLongitude + newLongitude) / 2.0D);
         }
      }

   }

   public void b() {
      this.k = -1L;
      this.e = null;
      this.d = null;
      this.f = new p.b();
      this.g = new p.b();
      this.h = new p.b();
      this.i = new p.b();
      this.j = null;
   }

   public boolean c() {
      return this.l;
   }

   class b {
      public double a;
      public double b;

      public b() {
         this.a = 0.0D;
         this.b = 0.0D;
      }

      public b(double x, double y) {
         this.a = x;
         this.b = y;
      }

      public b(p.b other) {
         this.a = other.a;
         this.b = other.b;
      }

      public p.b a(double factor) {
         return new p.b(this.a * factor, this.b * factor);
      }

      public p.b a(p.b other) {
         return new p.b(this.a - other.a, this.b - other.b);
      }

      public p.b b(p.b other) {
         return new p.b(this.a + other.a, this.b + other.b);
      }

      // both components are non-zero and below the limit
      public boolean b(double limit) {
         double absX = Math.abs(this.a);
         double absY = Math.abs(this.b);
         return absX > 0.0D && absX < limit && absY > 0.0D && absY < limit;
      }
   }

   public interface a {
      void a(BDLocation location);
   }
}
