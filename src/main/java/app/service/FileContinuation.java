/*
 * Re-enters ServiceUtils.processFile after a suspension with null for both leading arguments; the
 * file field keeps a File for that method, and labelBits gets its sign bit set on each resume.
 */
package app.service;

import java.io.File;

import app.util.ServiceUtils;

/**
 * Continuation for {@link ServiceUtils#processFile}.
 */
public final class FileContinuation extends fg.c_2 {

   public File file;
   public Object result;
   public int labelBits;

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return ServiceUtils.processFile(null, null, this);
   }

   public FileContinuation(dg.c_2 completion) {
      super(completion);
   }
}
