/*
 * Turns an integer SKB result code into a checked exception whose message comes from a static
 * code-to-text table. The static block fills that table once. The constructor then builds the
 * message from the looked-up text and the raw code, and getSkbResult hands the code back to
 * callers.
 */
package com.pelvenor.skb;

import java.util.HashMap;
import java.util.Map;

/**
 * An exception thrown by SKB when an error has occurred
 */
@SuppressWarnings("Serial")
public class SkbException extends Exception {
	/**
	 * Only codes put in the static block have text; RESULT_SUCCESS and any other code fall back to
	 * "Unknown error".
	 */
	private static final Map<Integer, String> ERROR_MESSAGE_MAP = new HashMap<>();

	private final int result;

	/**
	 * Error codes sit below this base: ERROR_INTERNAL is -80000 - 1 = -80001, and
	 * ERROR_KEY_CACHE_FAILED is -80000 - 102 = -80102.
	 */
	private final static int BASE = -80000;

	public final static int RESULT_SUCCESS = 0;
	public final static int RESULT_FAILURE = -1;

	public final static int ERROR_INTERNAL = BASE - 1;
	public final static int ERROR_INVALID_PARAMETERS = BASE - 2;
	public final static int ERROR_NOT_SUPPORTED = BASE - 3;
	public final static int ERROR_OUT_OF_RESOURCES = BASE - 4;
	public final static int ERROR_BUFFER_TOO_SMALL = BASE - 5;
	public final static int ERROR_INVALID_FORMAT = BASE - 6;
	public final static int ERROR_ILLEGAL_OPERATION = BASE - 7;
	public final static int ERROR_INVALID_STATE = BASE - 8;
	public final static int ERROR_OUT_OF_RANGE = BASE - 9;
	/**
	 * The 100-range codes are not declared in numeric order; this one is -80000 - 105 = -80105.
	 */
	public final static int SKB_ERROR_AUTHENTICATION_FAILURE = BASE - 105;
	public final static int ERROR_EVALUATION_EXPIRED = BASE - 101;
	public final static int ERROR_KEY_CACHE_FAILED = BASE - 102;
	public final static int ERROR_INVALID_EXPORT_KEY_VERSION = BASE - 103;
	public final static int ERROR_INVALID_EXPORT_KEY = BASE - 104;

	private static final long serialVersionUID = 1L;

	static
	{
		ERROR_MESSAGE_MAP.put(RESULT_FAILURE, "FAILURE");
		ERROR_MESSAGE_MAP.put(ERROR_BUFFER_TOO_SMALL, "SKB Error: buffer too small");
		ERROR_MESSAGE_MAP.put(ERROR_EVALUATION_EXPIRED, "SKB Error: evaluation time has expired");
		ERROR_MESSAGE_MAP.put(ERROR_ILLEGAL_OPERATION, "SKB Error: illegal operation");
		ERROR_MESSAGE_MAP.put(ERROR_INTERNAL, "SKB Error: internal");
		ERROR_MESSAGE_MAP.put(ERROR_INVALID_EXPORT_KEY, "SKB Error: invalid export key");
		ERROR_MESSAGE_MAP.put(ERROR_INVALID_EXPORT_KEY_VERSION, "SKB Error: invalid export key version");
		ERROR_MESSAGE_MAP.put(ERROR_INVALID_FORMAT, "SKB Error: invalid format");
		ERROR_MESSAGE_MAP.put(ERROR_INVALID_PARAMETERS, "SKB Error: invalid parameters");
		ERROR_MESSAGE_MAP.put(ERROR_INVALID_STATE, "SKB Error: invalid state");
		ERROR_MESSAGE_MAP.put(ERROR_KEY_CACHE_FAILED, "SKB Error: key cache failed");
		ERROR_MESSAGE_MAP.put(ERROR_NOT_SUPPORTED, "SKB Error: not supported");
		ERROR_MESSAGE_MAP.put(ERROR_OUT_OF_RANGE, "SKB Error: out of range");
		ERROR_MESSAGE_MAP.put(SKB_ERROR_AUTHENTICATION_FAILURE, "SKB Error: authentication failed");
	}

	/**
	 * Package-private, so only code in com.pelvenor.skb can create it. For example, -80002 gives
	 * "SKB Error: invalid parameters (SKB result code: -80002)", while an unmapped -5 gives
	 * "Unknown error (SKB result code: -5)".
	 */
	SkbException(int result) {
		super(getErrorMessage(result) + " (SKB result code: " + result + ")");

		this.result = result;
	}

	/**
	 * Checks containsKey first, so an unmapped code returns the fallback text instead of null.
	 */
	private static String getErrorMessage(int code) {
		if (ERROR_MESSAGE_MAP.containsKey(code)) {
			return ERROR_MESSAGE_MAP.get(code);
		}
		else {
			return "Unknown error";
		}
	}

	/**
	 * Returns the raw code so callers can compare it with the constants above instead of parsing
	 * the message.
	 */
	public int getSkbResult() {
		return this.result;
	}
}
