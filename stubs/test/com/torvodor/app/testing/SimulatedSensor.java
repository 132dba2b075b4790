// Stand-in for the glucose sensor device (an NfcV tag) in Robolectric runs.
package com.torvodor.app.testing;

import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.IntUnaryOperator;

/**
 * STAND-IN for the glucose sensor device (an NfcV tag), for Robolectric runs. It answers the NfcV
 * commands that DefaultNfcRfModule sends, from a memory image in the stand-in sensor layout that
 * StandInDataProcessing documents and reads: an empty command gives the patch information, 02 23
 * (read multiple blocks) gives memory blocks, 02 A0 (start) starts a sensor in its storage state,
 * 02 A1 (enable streaming) enables streaming. The image is built at each read from the sensor's
 * state, its age (minutes since its start, on the wall clock the app also reads) and the glucose
 * values a test sets.
 *
 * <p>The app reaches it through {@link ShadowNfcV} (register it with
 * {@code @Config(shadows = ShadowNfcV.class)}): {@link #tag()} gives the Tag to deliver as Android
 * does, in an ACTION_TECH_DISCOVERED intent's EXTRA_TAG or through the reader-mode callback
 * ({@code shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(tag)}).
 */
public final class SimulatedSensor {

    /** Default region code of the patch information. */
    public static final int DEFAULT_REGION = 1;
    public static final int DEFAULT_WARMUP_MINUTES = 60;
    public static final int DEFAULT_WEAR_MINUTES = 14 * 24 * 60;

    private static final Map<String, SimulatedSensor> IN_RANGE = new ConcurrentHashMap<>();

    private static final byte[] OK = {0x00};
    private static final byte[] ERROR_NOT_SUPPORTED = {0x01, 0x01};
    private static final byte[] ERROR_BLOCK_NOT_AVAILABLE = {0x01, 0x10};
    private static final byte[] ERROR_REFUSED = {0x01, 0x0F};
    private static final int BLOCK_SIZE = 8;

    private final byte[] uid;
    private final byte[] patchInfo;
    private final TreeMap<Integer, Integer> glucoseByMinute = new TreeMap<>();
    private IntUnaryOperator glucoseAtMinute;
    private int state = StandInDataProcessing.STATE_STORAGE;
    private long startMillis;
    private int personalizationIndex;
    private int flags;
    private int earlyAttenuationMinutes;
    private boolean corrupt;
    private boolean streamingEnabled;
    private int enableStreamingTimestamp;

    /**
     * A sensor in its storage state (not started).
     *
     * @param uid           the tag id, 8 bytes
     * @param productFamily first symbol of the serial number
     * @param regionCode    region the sensor is sold for
     * @param warmupMinutes warm-up period
     * @param wearMinutes   wear duration
     */
    public SimulatedSensor(byte[] uid, int productFamily, int regionCode, int warmupMinutes, int wearMinutes) {
        this.uid = uid.clone();
        this.patchInfo = new byte[] {(byte) productFamily, (byte) regionCode,
                (byte) warmupMinutes, (byte) (warmupMinutes >> 8), (byte) wearMinutes, (byte) (wearMinutes >> 8)};
    }

    /**
     * A sensor of product family 0 for the default region, with the default warm-up and wear, in
     * its storage state; its UID holds {@code number} and ends with the bytes 07 E0.
     */
    public static SimulatedSensor withNumber(long number) {
        return new SimulatedSensor(uidFor(number), 0, DEFAULT_REGION, DEFAULT_WARMUP_MINUTES, DEFAULT_WEAR_MINUTES);
    }

    /**
     * An 8-byte UID: {@code number} in bytes 0..5 (low byte first), then 07 E0.
     */
    public static byte[] uidFor(long number) {
        byte[] uid = new byte[8];
        for (int i = 0; i < 6; ++i) {
            uid[i] = (byte) (number >> (8 * i));
        }
        uid[6] = 0x07;
        uid[7] = (byte) 0xE0;
        return uid;
    }

    /**
     * Takes every sensor out of the phone's range.
     */
    public static void removeAll() {
        IN_RANGE.clear();
    }

    static SimulatedSensor inRange(byte[] id) {
        return id == null ? null : IN_RANGE.get(Arrays.toString(id));
    }

    /**
     * Holds the sensor next to the phone and returns its tag, as Android's NFC stack reports it.
     */
    public Tag tag() {
        IN_RANGE.put(Arrays.toString(uid), this);
        Bundle extras = new Bundle();
        extras.putByte(NfcV.EXTRA_RESP_FLAGS, (byte) 0);
        extras.putByte(NfcV.EXTRA_DSFID, (byte) 0);
        return Tag.createMockTag(uid.clone(), new int[] {TagTechnology.NFC_V}, new Bundle[] {extras}, 0L);
    }

    /**
     * Takes this sensor out of the phone's range: commands to it fail as with a lost tag.
     */
    public void remove() {
        IN_RANGE.remove(Arrays.toString(uid));
    }

    /**
     * Marks the sensor started {@code minutes} ago (running).
     */
    public SimulatedSensor startedMinutesAgo(int minutes) {
        state = StandInDataProcessing.STATE_RUNNING;
        startMillis = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes);
        return this;
    }

    /**
     * Sets the glucose (mg/dL) measured at consecutive minutes after the start, from {@code minute}.
     */
    public SimulatedSensor setGlucose(int minute, int... values) {
        for (int i = 0; i < values.length; ++i) {
            glucoseByMinute.put(minute + i, values[i]);
        }
        return this;
    }

    /**
     * Sets the glucose (mg/dL) at every minute after the start not set by {@link #setGlucose(int, int...)}.
     */
    public SimulatedSensor setGlucose(IntUnaryOperator valueAtMinute) {
        glucoseAtMinute = valueAtMinute;
        return this;
    }

    /**
     * Sets the state byte (StandInDataProcessing.STATE_...).
     */
    public SimulatedSensor setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * Sets the flags byte (StandInDataProcessing.FLAG_...).
     */
    public SimulatedSensor setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public SimulatedSensor setEarlyAttenuationMinutes(int minutes) {
        earlyAttenuationMinutes = minutes;
        return this;
    }

    /**
     * From now on the memory image is read with one glucose byte changed after its CRC was taken.
     */
    public SimulatedSensor corruptMemory() {
        corrupt = true;
        return this;
    }

    public byte[] getUid() {
        return uid.clone();
    }

    public int getState() {
        return state;
    }

    public boolean isStreamingEnabled() {
        return streamingEnabled;
    }

    public int getEnableStreamingTimestamp() {
        return enableStreamingTimestamp;
    }

    /**
     * Minutes since the start (0 in storage state).
     */
    public int getAgeMinutes() {
        if (state == StandInDataProcessing.STATE_STORAGE) {
            return 0;
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startMillis);
        return (int) Math.max(0, Math.min(minutes, 0xFFFF));
    }

    private Integer glucoseAt(int minute) {
        if (minute < 0) {
            return null;
        }
        Integer value = glucoseByMinute.get(minute);
        if (value == null && glucoseAtMinute != null) {
            value = glucoseAtMinute.applyAsInt(minute);
        }
        return value;
    }

    private static void putU16(byte[] memory, int offset, int value) {
        memory[offset] = (byte) value;
        memory[offset + 1] = (byte) (value >> 8);
    }

    /**
     * Fills the entries from {@code start} with the values at the given minutes until one is
     * missing, and returns how many were filled.
     */
    private int fillEntries(byte[] memory, int start, int entries, int firstMinute, int step) {
        int count = 0;
        for (int i = 0; i < entries; ++i) {
            Integer value = glucoseAt(firstMinute - step * i);
            if (value == null) {
                break;
            }
            putU16(memory, start + i * StandInDataProcessing.ENTRY_SIZE, value);
            putU16(memory, start + i * StandInDataProcessing.ENTRY_SIZE + 2, 0);
            ++count;
        }
        return count;
    }

    /**
     * The memory image as it is now, in the stand-in sensor layout.
     */
    public byte[] memory() {
        byte[] memory = new byte[StandInDataProcessing.MEMORY_SIZE];
        int age = getAgeMinutes();
        memory[2] = (byte) state;
        memory[3] = (byte) personalizationIndex;
        putU16(memory, 4, age);
        memory[6] = (byte) earlyAttenuationMinutes;
        memory[7] = (byte) flags;
        if (state != StandInDataProcessing.STATE_STORAGE) {
            int interval = StandInDataProcessing.HISTORIC_INTERVAL_MINUTES;
            memory[8] = (byte) fillEntries(memory, StandInDataProcessing.RECENT_START,
                    StandInDataProcessing.RECENT_ENTRIES, age, 1);
            memory[9] = (byte) fillEntries(memory, StandInDataProcessing.HISTORIC_START,
                    StandInDataProcessing.HISTORIC_ENTRIES, (age / interval) * interval, interval);
        }
        putU16(memory, 0, StandInDataProcessing.crc16(memory, 2, StandInDataProcessing.HEADER_LENGTH));
        putU16(memory, StandInDataProcessing.FOOTER_START, StandInDataProcessing.crc16(memory,
                StandInDataProcessing.HEADER_LENGTH, StandInDataProcessing.FOOTER_START));
        if (corrupt) {
            memory[StandInDataProcessing.RECENT_START] ^= 0x01;
        }
        return memory;
    }

    private static int u16(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    private boolean signedBy(byte[] signed, byte[] command, int crcOffset) {
        return u16(command, crcOffset) == StandInDataProcessing.crc16(signed, 0, signed.length);
    }

    /**
     * Answers one NfcV command: the reply starts with the flags byte (0 = success).
     */
    public synchronized byte[] transceive(byte[] command) throws IOException {
        if (inRange(uid) != this) {
            throw new IOException("Tag was lost.");
        }
        if (command.length == 0) {
            return concat(OK, patchInfo);
        }
        if (command.length == 4 && command[0] == 0x02 && command[1] == 0x23) {
            int firstBlock = command[2] & 0xFF;
            int blocks = (command[3] & 0xFF) + 1;
            byte[] memory = memory();
            if ((firstBlock + blocks) * BLOCK_SIZE > memory.length) {
                return ERROR_BLOCK_NOT_AVAILABLE;
            }
            return concat(OK, Arrays.copyOfRange(memory, firstBlock * BLOCK_SIZE, (firstBlock + blocks) * BLOCK_SIZE));
        }
        if (command.length >= 6 && command[0] == 0x02 && command[1] == StandInDataProcessing.COMMAND_START && command[2] == 0x07) {
            if (!signedBy(concat(uid, patchInfo), command, 3)) {
                return ERROR_REFUSED;
            }
            if (state == StandInDataProcessing.STATE_STORAGE) {
                personalizationIndex = command[5];
                startedMinutesAgo(0);
            }
            return OK;
        }
        if (command.length == 9 && command[0] == 0x02 && command[1] == StandInDataProcessing.COMMAND_ENABLE_STREAMING && command[2] == 0x07) {
            byte[] time = Arrays.copyOfRange(command, 3, 7);
            if (!signedBy(concat(uid, time), command, 7)) {
                return ERROR_REFUSED;
            }
            streamingEnabled = true;
            enableStreamingTimestamp = (time[0] & 0xFF) | ((time[1] & 0xFF) << 8) | ((time[2] & 0xFF) << 16) | ((time[3] & 0xFF) << 24);
            return OK;
        }
        return ERROR_NOT_SUPPORTED;
    }

    // Bluetooth side (SimulatedSensorBle advertises and streams what these give).

    private static final String SERIAL_NUMBER_SYMBOLS = "0123456789ACDEFGHJKLMNPQRTUVWXYZ";

    /**
     * The serial number the sensor advertises under: the product family symbol, then its own
     * number (UID bytes 0..5, low byte first) shifted left by two bits, in ten 5-bit symbols.
     */
    public String serialNumber() {
        long number = 0;
        for (int i = 5; i >= 0; --i) {
            number = (number << 8) | (uid[i] & 0xFF);
        }
        StringBuilder serial = new StringBuilder().append(SERIAL_NUMBER_SYMBOLS.charAt(patchInfo[0]));
        for (int symbol = 9; symbol >= 0; --symbol) {
            serial.append(SERIAL_NUMBER_SYMBOLS.charAt((int) ((number << 2) >> (5 * symbol)) & 0x1F));
        }
        return serial.toString();
    }

    /**
     * The streamed packet of {@code minute} (minutes since the start) in the layout that
     * StandInDataProcessing.processStream reads, or null if no glucose is set for that minute.
     */
    public byte[] streamPacket(int minute) {
        Integer value = glucoseAt(minute);
        if (value == null) {
            return null;
        }
        byte[] packet = new byte[StandInDataProcessing.STREAM_PACKET_LENGTH];
        packet[2] = (byte) state;
        packet[3] = (byte) flags;
        putU16(packet, 4, minute);
        putU16(packet, 6, value);
        packet[10] = (byte) earlyAttenuationMinutes;
        putU16(packet, 0, StandInDataProcessing.crc16(packet, 2, packet.length));
        return packet;
    }
}
