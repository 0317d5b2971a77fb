/*
 * Builds once, at class load, a table from ServiceState ordinals to switch labels 1 to 3.
 */
package app.service;

/**
 * Switch-case indices for {@link ServiceState} ordinals.
 */
public abstract class ServiceStateMap {
   public static final int[] $SwitchMap$app$service$ServiceState;

   static {
      int[] indices = new int[ServiceState.values().length];
      // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
      // failing class initialisation; for example, PENDING at ordinal 1 maps to 2.
      try {
         indices[ServiceState.START.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         indices[ServiceState.PENDING.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         indices[ServiceState.STOP.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$service$ServiceState = indices;
   }
}
