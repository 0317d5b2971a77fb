package com.google.firebase.messaging;

/** Stands for a Firebase holder whose c is a base path. */
public class m_2 {
    public Object c;
}
