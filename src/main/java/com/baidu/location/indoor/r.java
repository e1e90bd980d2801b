package com.baidu.location.indoor;

 /**
  * p's correction loop (o): each run is q's step, which moves e towards the latest fix and then
  * reschedules o, that is, this runnable again.
  */
 class r extends q {
   r(p owner) {
      super(owner);
   }
}
