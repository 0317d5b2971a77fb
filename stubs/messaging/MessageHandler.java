package messaging;

/** Stands for Flutter's binary message handler under another name of se.d_2. */
public interface MessageHandler extends se.d_2 {
}
