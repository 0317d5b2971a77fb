package com.google.mlkit.vision.barcode;

/** Stands for ML Kit's barcode scanner options. */
public class BarcodeScannerOptions {
}
