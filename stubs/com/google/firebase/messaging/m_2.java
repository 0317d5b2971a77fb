package com.google.firebase.messaging;

/**
 * Stands for Flutter's FlutterApplicationInfo (its generated name sits in this package): c is the
 * assets folder, the path of the app bundle.
 */
public class m_2 {
    public final String c;

    public m_2(String flutterAssetsDir) {
        this.c = flutterAssetsDir;
    }
}
