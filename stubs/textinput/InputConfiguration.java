package textinput;

/** Stands for Flutter's text-input configuration and the editing state it starts from. */
public class InputConfiguration {
    public com.google.firebase.messaging.u_2 stateSource;
}
