// Stand-in for the glucose sensor's Bluetooth LE side (its advertising and GATT server) in Robolectric runs.
package com.torvodor.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the glucose sensor's Bluetooth LE side, for Robolectric runs: the Bluetooth side of
 * a {@link SimulatedSensor}. In range, it advertises under the sensor's serial number (a scan
 * result with a device of that name, which the phone's LE scans started from then on find, through
 * Robolectric's ShadowBluetoothLeScanner) and accepts the app's GATT connection to that device
 * (through ShadowBluetoothDevice's connection interceptor): it offers one service with a writable
 * unlock characteristic and a notifying stream characteristic with its client configuration
 * descriptor (0x2902). The app's writes reach it through {@link ShadowSensorGatt}. The unlock
 * accepts the payload StandInDataProcessing.getStreamingUnlockPayload builds for this sensor (the
 * time streaming was enabled over NFC, an unlock count higher than the last one accepted, CRC16 of
 * UID + both). Once unlocked and subscribed, {@link #notifyMinute(int)} sends a minute's glucose as
 * the packet StandInDataProcessing.processStream reads. Out of range it sends nothing and drops the
 * connection; back in range it connects again (the app connects with autoConnect).
 */
public final class SimulatedSensorBle {
    static final UUID SERVICE = UUID.fromString("0000fde3-0000-1000-8000-00805f9b34fb");
    static final UUID UNLOCK = UUID.fromString("0000f001-0000-1000-8000-00805f9b34fb");
    static final UUID STREAM = UUID.fromString("0000f002-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int UNLOCK_PAYLOAD_LENGTH = 10;
    /** AD type of the complete local name in advertising data. */
    private static final int COMPLETE_LOCAL_NAME = 0x09;

    private static final Map<String, SimulatedSensorBle> IN_RANGE = new ConcurrentHashMap<>();

    private final SimulatedSensor sensor;
    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic unlock = new BluetoothGattCharacteristic(UNLOCK,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic stream = new BluetoothGattCharacteristic(STREAM,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private BluetoothGatt link;
    private boolean unlocked;
    private boolean subscribed;
    private long lastUnlockCount = -1;

    /**
     * The Bluetooth side of {@code sensor}, out of range. Bluetooth must be on.
     */
    public SimulatedSensorBle(SimulatedSensor sensor) {
        this.sensor = sensor;
        byte[] uid = sensor.getUid();
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                uid[5], uid[4], uid[3], uid[2], uid[1], uid[0]));
        shadowOf(device).setName(sensor.serialNumber());
        shadowOf(device).setGattConnectionInterceptor(this::connectionRequested);
        stream.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(unlock);
        service.addCharacteristic(stream);
    }

    /**
     * Takes every sensor's Bluetooth side out of the phone's range.
     */
    public static void removeAll() {
        IN_RANGE.clear();
    }

    static SimulatedSensorBle inRange(BluetoothDevice device) {
        return IN_RANGE.get(device.getAddress());
    }

    /**
     * Brings the sensor into the phone's Bluetooth range: it advertises, and a connection the app
     * asked for is made.
     */
    public synchronized void inRange() {
        IN_RANGE.put(device.getAddress(), this);
        byte[] name = sensor.serialNumber().getBytes(StandardCharsets.US_ASCII);
        byte[] advertisement = new byte[name.length + 2];
        advertisement[0] = (byte) (name.length + 1);
        advertisement[1] = COMPLETE_LOCAL_NAME;
        System.arraycopy(name, 0, advertisement, 2, name.length);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -60, SystemClock.elapsedRealtimeNanos()));
        if (link != null && !shadowOf(link).isClosed() && !shadowOf(link).isConnected()) {
            connect(link);
        }
    }

    /**
     * Takes the sensor out of the phone's Bluetooth range: it stops sending and the connection drops.
     */
    public synchronized void outOfRange() {
        IN_RANGE.remove(device.getAddress());
        if (link != null && shadowOf(link).isConnected()) {
            shadowOf(link).notifyDisconnection(device.getAddress());
        }
    }

    private synchronized void connectionRequested(BluetoothGatt gatt) {
        link = gatt;
        if (inRange(device) == this) {
            connect(gatt);
        }
    }

    private void connect(BluetoothGatt gatt) {
        unlocked = false;
        subscribed = false;
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(stream);
        shadowOf(gatt).notifyConnection(device.getAddress());
    }

    /**
     * Answers the app's write of a characteristic with a GATT status.
     */
    synchronized int write(BluetoothGattCharacteristic characteristic) {
        byte[] payload = characteristic.getValue();
        if (characteristic != unlock || payload == null || payload.length != UNLOCK_PAYLOAD_LENGTH) {
            return BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
        }
        byte[] signed = sensor.getUid();
        signed = Arrays.copyOf(signed, signed.length + 8);
        System.arraycopy(payload, 0, signed, signed.length - 8, 8);
        long count = u32(payload, 4);
        if (!sensor.isStreamingEnabled() || u32(payload, 0) != (sensor.getEnableStreamingTimestamp() & 0xFFFFFFFFL)
                || count <= lastUnlockCount
                || StandInDataProcessing.crc16(signed, 0, signed.length) != ((payload[8] & 0xFF) | ((payload[9] & 0xFF) << 8))) {
            return BluetoothGatt.GATT_FAILURE;
        }
        lastUnlockCount = count;
        unlocked = true;
        return BluetoothGatt.GATT_SUCCESS;
    }

    /**
     * Answers the app's write of a descriptor with a GATT status: the stream's client configuration
     * switches its notifications on or off.
     */
    synchronized int write(BluetoothGattDescriptor descriptor) {
        if (descriptor.getCharacteristic() != stream || !CLIENT_CHARACTERISTIC_CONFIGURATION.equals(descriptor.getUuid())) {
            return BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
        }
        subscribed = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue());
        return BluetoothGatt.GATT_SUCCESS;
    }

    /**
     * Sends the glucose of {@code minute} (minutes since the sensor's start) as a notification of
     * the stream characteristic, if the sensor is in range, connected, unlocked and subscribed and
     * holds a value for that minute. Returns whether it was sent.
     */
    public synchronized boolean notifyMinute(int minute) {
        byte[] packet = sensor.streamPacket(minute);
        if (inRange(device) != this || link == null || !shadowOf(link).isConnected() || !unlocked || !subscribed
                || packet == null) {
            return false;
        }
        stream.setValue(packet);
        shadowOf(link).getGattCallback().onCharacteristicChanged(link, stream, packet);
        return true;
    }

    private static long u32(byte[] data, int offset) {
        return (data[offset] & 0xFFL) | ((data[offset + 1] & 0xFFL) << 8) | ((data[offset + 2] & 0xFFL) << 16)
                | ((data[offset + 3] & 0xFFL) << 24);
    }
}
