/*
 * An immutable pair of a runtime and an optional error code, whose equality, hash and text form
 * are all built from both fields.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;

public final class StartCallbackResult {
   public final long runtime;
   public final String errorCode;

   /**
    * errorCode comes first here, the reverse of the field order; since the two types differ,
    * swapped arguments fail to compile.
    */
   public StartCallbackResult(String errorCode, long runtime) {
      this.runtime = runtime;
      this.errorCode = errorCode;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StartCallbackResult)) {
         return false;
      } else {
         StartCallbackResult that = (StartCallbackResult)other;
         // Runtimes are compared first, then the codes null-safely, so two null codes count as
         // equal.
         if(this.runtime != that.runtime) {
            return false;
         } else if(!Intrinsics.areEqual(this.errorCode, that.errorCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int runtimeHash = Long.hashCode(this.runtime);
      String code = this.errorCode;
      int codeHash;
      if(code == null) {
         codeHash = 0;
      } else {
         codeHash = code.hashCode();
      }

      // Example: a runtime of 5 with a null code gives 5 * 31 + 0 = 155.
      return runtimeHash * 31 + codeHash;
   }

   @Override
   public final String toString() {
      return "StartCallbackResult(runtime=" + this.runtime + ", errorCode=" + this.errorCode + ")";
   }
}
