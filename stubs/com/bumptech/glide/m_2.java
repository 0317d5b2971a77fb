package com.bumptech.glide;

/** Stands for the image library's request manager and the lifecycle it listens to. */
public class m_2 {
    public Lifecycle c;

    /** The lifecycle a request manager is added to. */
    public interface Lifecycle {
        void m(m_2 listener);
    }
}
