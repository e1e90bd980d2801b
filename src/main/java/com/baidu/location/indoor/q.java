/*
 * Runs one smoothing step for p. With a listener set, it moves p.e by p's correction and reports
 * the new point unless both parts of the step are non-zero and below 2e-6 or p.b ms have not
 * passed. It then reposts p.o after 450 ms.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

 class q implements Runnable {
   final p a;

   q(p owner) {
      this.a = owner;
   }

   public void run() {
      p.b correction = this.a.a(this.a.e);
      if(correction != null && this.a.a != null) {
         this.a.e = this.a.e.b(correction);
         long now = System.currentTimeMillis();
         if(!correction.b(2.0E-6D) && now - this.a.k > this.a.b) {
            BDLocation location = new BDLocation(this.a.c);
            location.setLatitude(this.a.e.a);
            location.setLongitude(this.a.e.b);
            this.a.a.a(location);
            this.a.k = now;
         }
      }

      this.a.l = true;
      this.a.m.postDelayed(this.a.o, 450L);
   }
}
