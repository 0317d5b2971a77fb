package aa;

/** Stands for the measurement library's consent sources; b() is the one-character code of each. */
public enum i_2 {
    UNSET('-'),
    API('0'),
    TCF('1'),
    MANIFEST('2'),
    INITIALIZATION('3');

    private final char code;

    i_2(char code) {
        this.code = code;
    }

    public char b() {
        return code;
    }
}
