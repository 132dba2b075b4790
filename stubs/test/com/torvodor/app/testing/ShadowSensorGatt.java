// Stand-in for the phone's GATT client link to the sensor in Robolectric runs: a shadow of android.bluetooth.BluetoothGatt.
package com.torvodor.app.testing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * STAND-IN for the phone's GATT client link under Robolectric: Robolectric's ShadowBluetoothGatt
 * (connection, service discovery, notification switch) with the app's characteristic and
 * descriptor writes handed to the {@link SimulatedSensorBle} it is connected to, whose answer comes
 * back as the write's status in onCharacteristicWrite / onDescriptorWrite. Register it with
 * {@code @Config(shadows = ShadowSensorGatt.class)}.
 */
@Implements(BluetoothGatt.class)
public class ShadowSensorGatt extends ShadowBluetoothGatt {

    @RealObject
    private BluetoothGatt realGatt;

    private SimulatedSensorBle sensor() {
        return isConnected() ? SimulatedSensorBle.inRange(realGatt.getDevice()) : null;
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        SimulatedSensorBle sensor = sensor();
        if (sensor == null) {
            return false;
        }
        getGattCallback().onCharacteristicWrite(realGatt, characteristic, sensor.write(characteristic));
        return true;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        SimulatedSensorBle sensor = sensor();
        if (sensor == null) {
            return false;
        }
        getGattCallback().onDescriptorWrite(realGatt, descriptor, sensor.write(descriptor));
        return true;
    }
}
