/*
 * Re-enters ServiceUtils.exec after a suspension: m saves the resumed value, sets the sign bit of
 * labelBits and passes null for both leading arguments along with this object.
 */
package app.service;

import app.util.ServiceUtils;

/**
 * Continuation for {@link ServiceUtils#exec}.
 */
public final class ExecContinuation extends fg.c_2 {

   public Object result;
   public int labelBits;

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return ServiceUtils.exec(null, null, this);
   }

   public ExecContinuation(dg.c_2 completion) {
      super(completion);
   }
}
