package app.service;

/**
 * Declaration order fixes the ordinals that ServiceStateMap turns into case indices.
 */
public enum ServiceState implements common.ServiceState {
   START,
   PENDING,
   STOP;

   private static final gg.a_2 $ENTRIES = u9.wa_2.a(values());
}
