/*
 * Names a custom export by a string uid and carries an arbitrary options object with it. Both are
 * stored by reference, with no checks.
 */
package com.pelvenor.skb.parameters;

/**
 * Export parameters for a custom export, identified by a uid
 */
public class CustomExportParameters implements ExportParameters {

    private String uid;
    /**
     * Typed as Object, so any value, including null, is accepted and returned as given.
     */
    private Object options;

    public CustomExportParameters(String uid, Object options) {
        this.uid = uid;
        this.options = options;
    }

    public Object getOptions() {
        return options;
    }

    public String getUid() {
        return uid;
    }

    public void setOptions(Object options) {
        this.options = options;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
