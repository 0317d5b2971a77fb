package app.dispatch;

/** Stands for the measurement library's consent types. */
public enum m2_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
