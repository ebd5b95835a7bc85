package se.simbio.encryption;

/**
 * Stand-in for the Encryption library, which no registry here serves. The values that the app
 * decrypts with it stay hidden: it decrypts nothing, and decryptOrNull answers null, as the
 * library does when it cannot decrypt.
 */
public class Encryption {

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption();
    }

    public String decryptOrNull(String data) {
        return null;
    }
}
