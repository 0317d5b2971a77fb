package e0;

import java.util.List;

/** Stands for the camera pipe's request to open camera a.a together with the cameras b. */
public class h3_2 extends k1_2 {
    public final Target a;
    public final List<d0.o_2> b;

    public h3_2(String cameraId, List<d0.o_2> others) {
        this.a = new Target(cameraId);
        this.b = others;
    }

    /** The camera to open; a(result) tells the opener, a(null) that it will not be opened. */
    public static class Target {
        public final String a;
        public boolean told;
        public Object result;

        Target(String cameraId) {
            this.a = cameraId;
        }

        public void a(Object result) {
            this.told = true;
            this.result = result;
        }
    }
}
