package e3;

/** Stands for the media player's audio attributes value. */
public class c_2 {
}
