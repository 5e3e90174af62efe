/*
 * Decrypts a byte array of framed chunks into one plain byte array. call builds an AES-CTR
 * decryptor from a Base64 key, then decryptChunks walks the input frame by frame, decrypting
 * flagged chunks and copying the rest into a shared output stream. call then copies that stream
 * into a new ByteArray, and any failure is logged and yields null.
 */
package com.dravania.mspencryption.functions;

import android.util.Base64;
import android.util.Log;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MSPEncryption implements FREFunction 
{
	public MSPEncryption() 
	{
	}

	private String encodedKey = System.getProperty("mspencryption.key", "BASE64_AES_KEY_PLACEHOLDER");
	private byte[] key;
	private Cipher cipher;
	
	// Class properties
	private ByteBuffer inputBuffer;
	private byte[] chunk;
	private int chunkLength;
	private ByteArrayOutputStream output;
	private byte flag;	
	FREByteArray result = null;
	
	// Adobe interface
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		try
		{
			// The key and cipher are rebuilt on every call, so each call starts from the same
			// counter.
			key = Base64.decode(encodedKey.getBytes("UTF-8"), Base64.DEFAULT);
			SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
			byte[] ivb = new byte[16];
	        IvParameterSpec ivparam = new IvParameterSpec(ivb);
			cipher = Cipher.getInstance("AES/CTR/NoPadding");
	        cipher.init( Cipher.DECRYPT_MODE, skeySpec, ivparam );
			
			FREByteArray inputARGB = (FREByteArray) args[0];
			inputARGB.acquire();
			inputBuffer = inputARGB.getBytes();
			inputBuffer.position(0);
			output = new ByteArrayOutputStream();
			try
			{
				decryptChunks();
			}
			finally
			{
				// Release sits in finally so the input is freed even when decoding fails.
				inputARGB.release();
			}
			
			byte[] afterBytes = output.toByteArray();
			
			result = FREByteArray.newByteArray();
			// The length is set before acquiring so the backing buffer can hold every decrypted
			// byte.
			result.setProperty("length", FREObject.newObject(afterBytes.length));
			result.acquire();
			result.getBytes().put(afterBytes);
			result.release();
		}
		catch (Exception e)
		{
			Log.e("ANE", "An error occurred while writing the ByteArray", e);
			result = null;
		}
		
		return result;
	}
	
	// Decrypt Chunks
	private void decryptChunks( ) 
	{
		try
		{
			// Each frame is a 4-byte length, a 1-byte flag, then that many bytes; for example,
			// length 3 with flag 0 consumes 4+1+3 bytes plus a 4-byte trailer, 12 bytes in all.
			chunkLength = inputBuffer.getInt();
			flag = inputBuffer.get();
			chunk = new byte[chunkLength];
			if (flag == 0x01)
			{
				
				// If chunk is flagged as encrypted, decrypt it
				inputBuffer.get(chunk, 0, chunkLength);
				chunk = decrypt(chunk);
			}
			else
			{
				// If chunk is not encrypted, pass it along to the output and skip the trailing int
				inputBuffer.get(chunk, 0, chunkLength);
				inputBuffer.getInt();
			}
			output.write(chunk);
			// Recurses until the buffer is drained; a short frame makes a read throw, which
			// surfaces as IllegalStateException and makes call return null.
			if (inputBuffer.remaining() > 0) {
				decryptChunks();
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	private byte[] decrypt(byte[] input) 
	{	
		// Decrypt data
		try 
		{
			return cipher.doFinal(input);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}
}
