package app.dispatch;

/** Stand-in for the measurement library's request parcel (generated name). */
public class w_2 {
}
