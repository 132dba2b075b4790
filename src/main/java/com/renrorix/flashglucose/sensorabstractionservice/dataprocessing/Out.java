/*
 * Mutable holder for one value, null until set, so a callee holding it can store a result the
 * caller reads back afterwards.
 */
package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final  class Out<T> {
    private T value;

    public void value(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
