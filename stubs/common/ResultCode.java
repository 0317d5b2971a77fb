package common;

/** Stands for a Play services connection result code. */
public class ResultCode {
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
