// Stand-in for the licence server that AppModule.provideLicenseCheck asks whether this
// installation may run. The real authority cannot be had here; this stand-in refuses every
// request, so the licence check stays in force.
package com.torvodor.app.licensing;

import timber.log.Timber;

public class StandInLicenseServer {

    /** Always false: no installation is licensed by the stand-in. */
    public boolean isLicensed(String packageName) {
        Timber.i("licence request for %s refused", packageName);
        return false;
    }
}
