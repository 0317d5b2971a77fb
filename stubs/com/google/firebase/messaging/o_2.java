package com.google.firebase.messaging;

/** Stands for Firebase Messaging's task whose a() runs in a coroutine scope. */
public class o_2 {
    private final Runnable body;

    public o_2(Runnable body) {
        this.body = body;
    }

    public void a() {
        body.run();
    }
}
