package com.google.mlkit.vision.barcode;

/** Stands for ML Kit's barcode scanner client; options is null for the default one. */
public class BarcodeScanner {
    public final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }
}
