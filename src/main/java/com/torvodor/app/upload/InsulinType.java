package com.torvodor.app.upload;

/**
 * Kind of insulin in an uploaded insulin entry. Uploaded by name(), so the constants keep the
 * names the server reads.
 */
public enum InsulinType {
    RapidActing,

    LongActing,
    ;
}
