package app.dispatch;

/** Stands for the measurement library's upload-controller options. */
public class ControllerOptions {
}
