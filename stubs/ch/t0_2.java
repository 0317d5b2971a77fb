package ch;

/** Stands for kotlinx.coroutines.flow.SharingCommand (an enum): the commands in its order. */
public enum t0_2 {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
