package h0;

import java.util.concurrent.ExecutorService;

/** Stands for the camera library's stream event that shuts its stream pair down. */
public class m_2 extends app.camera.core.StreamPair implements o_2 {
    public m_2(ExecutorService primary, ExecutorService secondary) {
        super(primary, secondary);
    }
}
