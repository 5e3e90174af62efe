/*
 * Feeds MSPEncryption a ByteArray of chunks built here and checks the text it returns. Each chunk
 * is a 4-byte big-endian length, a flag byte (1 encrypted, 0 plain) and then the body. Encrypted
 * bodies use AES/CTR with a zero IV and the key that the mspencryption.key property holds in
 * Base64. Plain chunks are followed by 4 more zero bytes.
 */
package com.dravania.mspencryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@RunWith(RobolectricTestRunner.class)
public class MSPEncryptionExtensionTest {
    @After
    public void forgetKey() {
        // Clearing the key keeps givesNullWithoutAKey keyless whatever order the tests run in.
        System.clearProperty("mspencryption.key");
    }

    private static FREFunction function() {
        return new MSPEncryptionExtension().createContext("").getFunctions().get("MSPEncryption");
    }

    private static FREObject decrypt(byte[] input) throws Exception {
        return decrypt(function(), input);
    }

    private static FREObject decrypt(FREFunction function, byte[] input) throws Exception {
        // Builds the argument the way the host does: setting length first sizes the array, and put
        // must come between acquire and release because getBytes is null outside them.
        FREByteArray argument = FREByteArray.newByteArray();
        argument.setProperty("length", FREObject.newObject(input.length));
        argument.acquire();
        argument.getBytes().put(input);
        argument.release();
        return function.call(MSPEncryptionExtensionContext.getInstance(), new FREObject[] {argument});
    }

    private static void chunk(ByteArrayOutputStream out, SecretKey key, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        boolean encrypted = key != null;
        if (encrypted) {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
            // CTR needs no padding, so the ciphertext is as long as the text.
            bytes = cipher.doFinal(bytes);
        }
        // For example, "Native " is 7 bytes, so the header is 00 00 00 07 01, followed by the 7
        // cipher bytes.
        out.write(ByteBuffer.allocate(5).putInt(bytes.length).put((byte) (encrypted ? 1 : 0)).array());
        out.write(bytes);
        if (!encrypted) {
            out.write(new byte[4]);
        }
    }

    @Test
    public void decryptsTheEncryptedChunksAndPassesThePlainOnes() throws Exception {
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        System.setProperty("mspencryption.key", Base64.getEncoder().encodeToString(key.getEncoded()));
        ByteArrayOutputStream input = new ByteArrayOutputStream();
        chunk(input, key, "Native ");
        chunk(input, null, "extensions ");
        chunk(input, key, "decrypt.");

        assertEquals("Native extensions decrypt.", decrypt(input.toByteArray()).toString());
    }

    @Test
    public void givesNullForATruncatedChunkEvenAfterAGoodCall() throws Exception {
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        System.setProperty("mspencryption.key", Base64.getEncoder().encodeToString(key.getEncoded()));
        ByteArrayOutputStream input = new ByteArrayOutputStream();
        chunk(input, key, "Native ");
        FREFunction function = function();
        assertEquals("Native ", decrypt(function, input.toByteArray()).toString());
        // Two extra bytes after a complete chunk leave a header cut short.
        input.write(new byte[] {0, 0});

        // The same function object is reused, so this also checks that the earlier good call
        // leaves nothing behind.
        assertNull(decrypt(function, input.toByteArray()));
    }

    @Test
    public void givesNullWithoutAKey() throws Exception {
        // This is a well-formed plain chunk (length 1, flag 0, body 65, then 4 zero bytes), so
        // only the missing key can cause the null.
        assertNull(decrypt(new byte[] {0, 0, 0, 1, 0, 65, 0, 0, 0, 0}));
    }
}
