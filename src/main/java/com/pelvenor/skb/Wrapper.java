package com.pelvenor.skb;

/**
 * The root Java wrapper class around a native object
 */
public abstract class Wrapper {
	/**
	 * Handle to the native object, held as a long.
	 */
	public long nativeObj;

	public Wrapper(long nativeObj) {
		this.nativeObj = nativeObj;
	}
}
