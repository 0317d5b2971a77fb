package com.google.firebase.messaging;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Stand-in for a Firebase / Flutter helper class (generated name) used as a plain record (b to e)
 * and as a message channel (name b, codec c) on a Dart executor (a): a sent message goes to the
 * Dart side through the executor.
 */
public class u_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public u_2(int kind, boolean flag) {
    }

    public u_2(DartExecutor messenger, String name, se.x_2 codec, Object taskQueue) {
        a = messenger;
        b = name;
        c = codec;
    }

    public void C(Object message, Object reply) {
        ((DartExecutor) a).send((String) b, null, message, null);
    }
}
