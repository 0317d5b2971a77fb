package app.service;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

/**
 * Accepts files whose name starts with the prefix followed by an underscore.
 */
public final class PrefixFileFilter implements FileFilter {

   public final String prefix;

   public PrefixFileFilter(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public final boolean accept(File pathname) {
      String fileName = pathname.getName();
      // The underscore is required, so prefix "log" accepts "log_1.txt" but not "log1.txt" or
      // "logs".
      return StringsKt.startsWith(fileName, this.prefix + "_", false);
   }
}
