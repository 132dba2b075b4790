package com.renrorix.nfcvibrationdetector;

public final class R {}
