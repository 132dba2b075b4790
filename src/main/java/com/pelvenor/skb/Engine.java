/*
 * Declares the Java entry points into the SKB engine as static native methods. These are factories
 * for transforms, ciphers, key agreements and secure data objects, plus engine-wide queries and
 * settings. Every method is native, so the Java side holds only signatures, each able to throw
 * Exception. Two plain holder classes carry the getInfo result.
 */
package com.pelvenor.skb;

import com.pelvenor.skb.parameters.CipherParameters;
import com.pelvenor.skb.parameters.GenerateParameters;
import com.pelvenor.skb.parameters.KeyAgreementParameters;
import com.pelvenor.skb.parameters.TransformParameters;
import com.pelvenor.skb.parameters.WrappingParameters;

import java.util.Properties;

/**
 * Representation of the SKB engine and access to its static methods
 */
public abstract class Engine {
	/**
	 * Declared on an abstract class with only static members, so callers invoke these without any
	 * Engine instance.
	 */
	public static native Transform createTransform(Transform.TransformType type, TransformParameters params)
			throws Exception;

	/**
	 * The key arrives as an existing SecureData handle, and keySize is a plain int that is not
	 * checked on the Java side.
	 */
	public static native Cipher createCipher(Cipher.CipherAlgorithm cipherId, Cipher.CipherDirection direction,
											 int keySize,	CipherParameters params, SecureData key) throws Exception;

	public static native KeyAgreement createKeyAgreement(KeyAgreement.KeyAgreementAlgorithm keaId, 	
														 KeyAgreementParameters params) throws Exception;

	/**
	 * Takes the wrapped bytes plus the algorithm, parameters and SecureData key used to unwrap
	 * them; dataType and dataFormat describe the returned object.
	 */
	public static native SecureData createDataFromWrapped(byte[] wrapped, SecureData.DataType dataType,
														  SecureData.DataFormat dataFormat, Cipher.CipherAlgorithm type,
														  WrappingParameters params, SecureData key) throws Exception;

	/**
	 * Unlike createDataFromWrapped, it starts from plain bytes and also takes an initialization
	 * vector array.
	 */
	public static native SecureData wrapDataFromPlain(byte[] plain, SecureData.DataType dataType,
													  SecureData.DataFormat dataFormat, Cipher.CipherAlgorithm type,
													  WrappingParameters params, SecureData key,
													  byte[] initializationVector) throws Exception;

	public static native SecureData createDataFromExported (byte[] exported) throws Exception;
	
	/**
	 * Takes and returns raw byte arrays rather than a SecureData handle.
	 */
	public static native byte[] upgradeExportedData(byte[] oldKeyBlob) throws Exception;

	public static native SecureData generateSecureData(SecureData.DataType dataType, GenerateParameters params)
			throws Exception;

	/**
	 * Plain holder of three public ints, reached through Info.version.
	 */
	public static class ApiVersion {
		public int major;
		public int minor;
		public int revision;
	}

	/**
	 * Holder for the getInfo result; its public fields stay null or zero until assigned.
	 */
	public static class Info {
		public ApiVersion version;
		public int flags;
		public Properties properties;
	}

	public static native Info getInfo() throws Exception;

	/**
	 * No length check is done in Java, so any int goes straight to the native side.
	 */
	public static native byte[] getRandomBytes(int length) throws Exception;

	public static native void setDeviceId(byte[] deviceId) throws Exception;
}
