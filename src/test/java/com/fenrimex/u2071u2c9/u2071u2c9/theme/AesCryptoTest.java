/*
 * Checks that AesCrypto round-trips bytes and streams with the same key and IV, and that a null
 * key or the default key and IV produce no output.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AesCryptoTest {
    private static final String KEY = "00112233445566778899aabbccddeeff";
    private static final String IV = "0f0e0d0c0b0a09080706050403020100";
    private static final byte[] PLAIN = "a theme file of some length, past one block".getBytes();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void bytesRoundTripWithHexKeyAndIv() {
        byte[] sealed = AesCrypto.encrypt(PLAIN, KEY.getBytes(), IV.getBytes());
        // The 43 bytes of PLAIN come out as 48, the next multiple of the 16-byte block size.
        assertEquals(48, sealed.length);
        assertArrayEquals(PLAIN, AesCrypto.decrypt(sealed, KEY.getBytes(), IV.getBytes()));
    }

    @Test
    public void streamEncryptedToFileDecryptsBack() throws Exception {
        // The out directory does not exist beforehand, so this passing test depends on
        // encryptToFile creating it.
        File sealed = new File(tmp.getRoot(), "out/theme.enc");
        File opened = new File(tmp.getRoot(), "theme.txt");
        assertTrue(AesCrypto.encryptToFile(new ByteArrayInputStream(PLAIN), sealed.getPath(), KEY, IV));
        assertTrue(AesCrypto.decryptToFile(new FileInputStream(sealed), opened.getPath(), KEY, IV));
        assertArrayEquals(PLAIN, Files.readAllBytes(opened.toPath()));
    }

    @Test
    public void placeholderDefaultKeyGivesNothing() {
        // A null key and IV give null from the byte methods rather than an exception.
        assertNull(AesCrypto.encrypt(PLAIN, null, null));
        assertNull(AesCrypto.decrypt(PLAIN, null, null));
        File out = new File(tmp.getRoot(), "default.enc");
        assertFalse(AesCrypto.encryptToFile(new ByteArrayInputStream(PLAIN), out.getPath(),
                AesCrypto.DEFAULT_KEY, AesCrypto.DEFAULT_IV));
        // File.length is 0 both for an empty file and for one never created, so this accepts
        // either.
        assertEquals(0, out.length());
    }
}
