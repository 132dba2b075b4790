// Stand-in for the phone's NfcV radio in Robolectric runs: a shadow of android.nfc.tech.NfcV.
package com.torvodor.app.testing;

import android.nfc.tech.NfcV;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

/**
 * STAND-IN for the phone's NfcV radio under Robolectric: connects an NfcV object to the
 * {@link SimulatedSensor} whose tag it was made from, and passes each command to it. Register it
 * with {@code @Config(shadows = ShadowNfcV.class)}.
 */
@Implements(NfcV.class)
public class ShadowNfcV extends ShadowBasicTagTechnology {

    @RealObject
    private NfcV realNfcV;

    private SimulatedSensor sensor() throws IOException {
        SimulatedSensor sensor = SimulatedSensor.inRange(realNfcV.getTag().getId());
        if (sensor == null) {
            throw new IOException("Tag was lost.");
        }
        return sensor;
    }

    @Implementation
    @Override
    protected void connect() throws IOException {
        sensor();
        super.connect();
    }

    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Call connect() first!");
        }
        return sensor().transceive(data);
    }

    @Implementation
    protected int getMaxTransceiveLength() {
        return 253;
    }
}
