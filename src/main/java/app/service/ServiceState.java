/*
 * The three service lifecycle states, in ordinal order START, PENDING, STOP.
 */
package app.service;

public enum ServiceState implements common.ServiceState {
   START,
   PENDING,
   STOP;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
