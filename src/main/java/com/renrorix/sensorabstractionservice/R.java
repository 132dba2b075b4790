package com.renrorix.sensorabstractionservice;

public final class R {}
