package com.google.firebase.messaging;

/**
 * Stand-in for a Firebase / Flutter helper class (generated name) used as a plain record (b to e)
 * and as a message channel on a Dart executor (a), whose Dart side is absent: a sent message is
 * kept in e.
 */
public class u_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public u_2(int kind, boolean flag) {
    }

    public u_2(je.b_2 messenger, String name, se.x_2 codec, Object taskQueue) {
        a = messenger;
        b = name;
        c = codec;
    }

    public void C(Object message, Object reply) {
        e = message;
    }
}
