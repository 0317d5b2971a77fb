package com.google.firebase.messaging;

/** Stands for a library holder whose d is the held value. */
public class u_2 {
    public Object d;
}
