/*
 * Turns a string into one-line Base64 ciphertext and back. Both directions build their cipher
 * through one helper, so text only decodes with the key string that encoded it.
 */
package com.cyrotro.dilemma;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES-256 (CBC, PKCS5 padding) of the game's saved data: the 32-byte key, its first 16 bytes as IV, Base64 text
public class AES256Cipher
{
	public static String AES_Encode(String str, String key) throws Exception
	{
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String AES_Decode(String str, String key) throws Exception
	{
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(str, Base64.NO_WRAP)), "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception
	{
		byte[] keyData = key.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Any 16-, 24- or 32-byte key is accepted. A key under 16 bytes fails on the IV.
		cipher.init(mode, new SecretKeySpec(keyData, "AES"), new IvParameterSpec(keyData, 0, 16));
		return cipher;
	}
}
