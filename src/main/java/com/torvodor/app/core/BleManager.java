/*
 * Keeps at most one Bluetooth LE link, to the sensor whose serial number is stored under
 * PREF_ACTIVE_DEVICE. The constructor and setActiveDevice call connectToActiveDevice, which scans
 * only when Bluetooth is on and coarse location is granted. A scan result whose advertised name
 * equals the serial stops the scan and opens a GATT connection. After service discovery,
 * unlockAndSubscribe writes the SAS unlock payload and enables notifications, and each
 * notification passes through processStreamingData to the SAS and then the alarms. The gatt and
 * scanCallback fields hold the current connection state, and a refused notification leads to
 * checkForSensorTermination, which may clear the active device.
 */
package com.torvodor.app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.renrorix.flashglucose.sensorabstractionservice.CurrentGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.core.alarms.AlarmsGlucoseReading;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.SensorState;

import java.util.UUID;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Streams readings of the active sensor over Bluetooth LE. The active sensor's serial number is
 * kept in the preferences; the sensor advertises under that name. Once connected, the SAS's
 * streaming unlock payload is written to the sensor, and every notification it sends is handed
 * to the SAS and the resulting reading to the alarms.
 */
public class BleManager {
  /**
   * Preference key for the serial number to stream from; when it is absent, nothing is scanned or
   * connected.
   */
  static final String PREF_ACTIVE_DEVICE = "ble_active_device";

  /** The standard descriptor that switches notifications of a characteristic on. */
  private static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION =
      UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  private final Application app;
  private final SAS sas;
  private final SharedPreferences preferences;
  private final AlarmsManager alarmsManager;
  private final TimeOsFunctions timeOsFunctions;

  /**
   * The open GATT client, or null when there is none; disconnect closes it and clears it.
   */
  private BluetoothGatt gatt;
  /**
   * Non-null while a scan started here may still be running; onScanFailed and stopScan clear it.
   */
  private ScanCallback scanCallback;

  public BleManager(Application app, SAS sas, SharedPreferences preferences,
                    AlarmsManager alarmsManager, TimeOsFunctions timeOsFunctions) {
    this.app = app;
    this.sas = sas;
    this.preferences = preferences;
    this.alarmsManager = alarmsManager;
    this.timeOsFunctions = timeOsFunctions;
    // Connecting during construction resumes streaming for a serial number stored by an earlier
    // run, once permission and Bluetooth allow.
    connectToActiveDevice();
  }

  /**
   * Streams from the sensor with this serial number from now on; null stops streaming.
   */
  public synchronized void setActiveDevice(@Nullable String serialNumber) {
    // apply updates the in-memory value at once, so connectToActiveDevice below already reads the
    // new serial; putting null removes the key, so a null serial ends with no connection.
    preferences.edit().putString(PREF_ACTIVE_DEVICE, serialNumber).apply();
    // The old scan and GATT link are released first; otherwise connectToActiveDevice would
    // overwrite scanCallback and gatt while the old ones keep running.
    disconnect();
    connectToActiveDevice();
  }

  /**
   * Stops streaming once the selected sensor has ended (or another sensor was selected) and lets
   * the alarms know that the sensor is over.
   */
  public synchronized void checkForSensorTermination() {
    String activeDevice = getActiveDevice();
    if (activeDevice == null) {
      return;
    }
    Sensor<DateTime> sensor = sas.getCurrentlySelectedSensor();
    // For example, if "A" is stored but the SAS now selects "B" or none, streaming from "A" stops
    // even though "A" has not ended.
    boolean otherSensor = sensor == null || !activeDevice.equals(sensor.getSerialNumber());
    if (otherSensor || SensorState.getState(sensor, timeOsFunctions) == SensorState.ENDED) {
      // Runs under the same lock already held here, and clears the preference before the alarms
      // hear that the sensor is over.
      setActiveDevice(null);
      alarmsManager.sensorExpiredTerminatedTriggered();
    }
  }

  /**
   * Scanning for the sensor needs the coarse location permission with location on; once the user
   * granted both, the search for the active sensor starts.
   */
  public synchronized void coarseLocationPermissionGrantedandLocationIsOn() {
    // Both fields null means neither a scan nor a connection exists, so a repeated grant starts no
    // second scan and leaves a live link alone.
    if (gatt == null && scanCallback == null) {
      connectToActiveDevice();
    }
  }

  @Nullable
  private String getActiveDevice() {
    return preferences.getString(PREF_ACTIVE_DEVICE, null);
  }

  @Nullable
  private BluetoothAdapter getAdapter() {
    BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
    // Null when the device has no Bluetooth service or adapter, which connectToActiveDevice treats
    // as Bluetooth off.
    return manager != null ? manager.getAdapter() : null;
  }

  @SuppressLint("MissingPermission")
  private synchronized void connectToActiveDevice() {
    final String serialNumber = getActiveDevice();
    if (serialNumber == null) {
      return;
    }
    BluetoothAdapter adapter = getAdapter();
    boolean enabled = adapter != null && adapter.isEnabled();
    // The alarms learn the Bluetooth state on every attempt, including attempts that stop below
    // for lack of permission.
    alarmsManager.setIsBluetoothEnabled(enabled);
    // Returning here leaves both fields null, so a later call to
    // coarseLocationPermissionGrantedandLocationIsOn can retry.
    if (!enabled || ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      Timber.i("BLE streaming of %s waits for Bluetooth and location permission", serialNumber);
      return;
    }
    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
    // The adapter gives no scanner while Bluetooth is off, for example if it was switched off just
    // after the check above.
    if (scanner == null) {
      return;
    }
    // The callback keeps the serial read at scan start, and a nameless device never matches
    // because equals(null) is false.
    scanCallback = new ScanCallback() {
      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        if (serialNumber.equals(device.getName())) {
          // Stopping first keeps further results from the same advertiser from opening a second
          // connection.
          stopScan();
          connect(device);
        }
      }

      @Override
      public void onScanFailed(int errorCode) {
        Timber.e("BLE scan failed: %d", errorCode);
        // Clearing the field lets coarseLocationPermissionGrantedandLocationIsOn start a fresh
        // scan.
        scanCallback = null;
      }
    };
    // The scan is unfiltered; the device is chosen by name in onScanResult.
    scanner.startScan(scanCallback);
  }

  @SuppressLint("MissingPermission")
  private synchronized void stopScan() {
    BluetoothAdapter adapter = getAdapter();
    if (scanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
      adapter.getBluetoothLeScanner().stopScan(scanCallback);
    }
    // Cleared even when no scanner could be reached, so the state reads as not scanning.
    scanCallback = null;
  }

  @SuppressLint("MissingPermission")
  private synchronized void disconnect() {
    stopScan();
    if (gatt != null) {
      gatt.close();
      gatt = null;
    }
  }

  @SuppressLint("MissingPermission")
  private synchronized void connect(BluetoothDevice device) {
    // With autoConnect true, the system keeps trying to connect and reconnects after a link loss
    // for as long as this gatt stays open.
    gatt = device.connectGatt(app, true, new BluetoothGattCallback() {
      @Override
      public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
          // Services are discovered after every connect, so each reconnection repeats the unlock
          // and subscription.
          g.discoverServices();
        }
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt g, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
          unlockAndSubscribe(g);
        }
      }

      @Override
      public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        processStreamingData(characteristic.getValue());
      }
    });
  }

  /**
   * Writes the unlock payload to the sensor's writable characteristic and switches on the
   * notifications of the one that carries the readings.
   */
  @SuppressLint("MissingPermission")
  private void unlockAndSubscribe(BluetoothGatt g) {
    Sensor<DateTime> sensor = sas.getCurrentlySelectedSensor();
    // The selected sensor may have changed while connecting; the payload is only written when it
    // is still the stored device.
    if (sensor == null || !sensor.getSerialNumber().equals(getActiveDevice())) {
      return;
    }
    byte[] unlockPayload;
    try {
      unlockPayload = sas.getStreamingUnlockPayload(sensor);
    } catch (Exception e) {
      Timber.e(e, "No streaming unlock payload for %s", sensor.getSerialNumber());
      return;
    }
    // A characteristic that has notify gets its notifications enabled and no payload; a
    // characteristic with write but not notify gets the payload; any other characteristic is left
    // alone.
    for (BluetoothGattService service : g.getServices()) {
      for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
        int properties = characteristic.getProperties();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
          g.setCharacteristicNotification(characteristic, true);
          // If the configuration descriptor is missing, notifications are enabled only on the
          // local side.
          BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION);
          if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(descriptor);
          }
        } else if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
          characteristic.setValue(unlockPayload);
          g.writeCharacteristic(characteristic);
        }
      }
    }
  }

  private void processStreamingData(byte[] data) {
    Sensor<DateTime> sensor = sas.getCurrentlySelectedSensor();
    // Without a selected sensor there is nothing to decode the notification against, so it is
    // dropped.
    if (sensor == null || data == null) {
      return;
    }
    try {
      CurrentGlucose<DateTime> glucose = sas.processStreamingData(sensor, data);
      // A null result means this notification produced no reading for the alarms.
      if (glucose != null) {
        alarmsManager.processCurrentGlucoseReading(
            new AlarmsGlucoseReading(glucose.getTimestampUTC().getMillis(), glucose.getGlucoseValue()));
      }
    } catch (Exception e) {
      Timber.e(e, "Streaming data of %s refused", sensor.getSerialNumber());
      // Streaming stops only if the check finds the sensor ended or another one selected;
      // otherwise later notifications are still processed.
      checkForSensorTermination();
    }
  }
}
