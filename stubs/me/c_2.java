package me;

/** Stands for Flutter's FlutterLoader: d is the FlutterApplicationInfo it loaded. */
public class c_2 {
    public final Object d = new com.google.firebase.messaging.m_2("flutter_assets");
}
