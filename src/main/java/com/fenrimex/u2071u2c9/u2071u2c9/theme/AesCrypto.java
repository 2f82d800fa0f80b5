/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, either whole byte arrays in
 * memory or an input stream written out to a file. Every path builds its cipher through
 * createCipher, which turns hex-text key and IV strings into bytes via hexToBytes. The byte-array
 * methods fall back to DEFAULT_KEY and DEFAULT_IV when given null. Errors are printed and turned
 * into null or false returns rather than thrown.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Parsed as hex text by hexToBytes; encrypt and decrypt use it only when their key argument is
     * null.
     */
    public static final String DEFAULT_KEY = "AES_KEY_HEX_PLACEHOLDER";

    public static final String DEFAULT_IV = "AES_IV_HEX_PLACEHOLDER";

    /**
     * Key and IV arrive as hex text, two characters per byte. The decoded key length must be a
     * valid AES size (16, 24 or 32 bytes) for init to accept it. Only the first block-size bytes
     * of the IV (16 for AES) are used, so a longer IV is cut short and a shorter one makes
     * IvParameterSpec throw. Exceptions are printed, not rethrown.
     */
    private static Cipher createCipher(int mode, String keyValue, String ivParameter) {
        Cipher cipher = null;
        try {
            byte[] key = hexToBytes(keyValue);
            byte[] iv = hexToBytes(ivParameter);
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec algorithmParam = new IvParameterSpec(iv, 0, cipher.getBlockSize());
            cipher.init(mode, keySpec, algorithmParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * The key and iv arrays are not raw key bytes: they are turned into Strings and parsed as hex
     * text, so a 16-byte AES key is passed as 32 hex characters. Returns the ciphertext, or null
     * when no cipher could be built or doFinal fails.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, key == null ? DEFAULT_KEY : new String(key),
                    iv == null ? DEFAULT_IV : new String(iv));
            if (cipher != null) {
                return cipher.doFinal(data);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses the same hex-text key and iv convention as encrypt. Any failure, including bad padding
     * from a wrong key, is printed and yields null.
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        byte[] result = null;
        try {
            Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key == null ? DEFAULT_KEY : new String(key),
                    iv == null ? DEFAULT_IV : new String(iv));
            result = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike encrypt, key and iv are used as the given hex strings, with no default fallback.
     */
    public static boolean encryptToFile(InputStream in, String path, String key, String iv) {
        return processStream(Cipher.ENCRYPT_MODE, in, path, key, iv);
    }

    public static boolean decryptToFile(InputStream in, String path, String key, String iv) {
        return processStream(Cipher.DECRYPT_MODE, in, path, key, iv);
    }

    /**
     * Streams the input through a CipherInputStream and copies it in 2048-byte chunks to path,
     * creating missing parent directories first. The input stream is closed on every exit, so the
     * caller hands over ownership. Returns true once end of stream is reached. On an exception
     * after the output file was opened, the partly written file is deleted and false is returned.
     */
    private static boolean processStream(int mode, InputStream in, String path, String key, String iv) {
        // Even for a mode other than encrypt or decrypt, the input is closed before returning
        // false, keeping the close-on-every-exit rule.
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        CipherInputStream cin = null;
        FileOutputStream fout = null;
        try {
            Cipher cipher = createCipher(mode, key, iv);
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            fout = new FileOutputStream(file);
            cin = new CipherInputStream(in, cipher);
            byte[] cache = new byte[2048];
            int nRead;
            // read returns -1 only at end of stream; the cipher emits the final padded block once
            // the underlying input is exhausted.
            while ((nRead = cin.read(cache)) >= 0) {
                fout.write(cache, 0, nRead);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (fout != null) {
                new File(path).delete();
            }
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each pair of characters becomes one byte, with the first as the high nibble: "1f" gives (1
     * << 4) + 15 = 31. The string must hold an even number of hex digits.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] buffer = new byte[length / 2];
        int i = 0;
        while (i < length) {
            buffer[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            i += 2;
        }
        return buffer;
    }
}
