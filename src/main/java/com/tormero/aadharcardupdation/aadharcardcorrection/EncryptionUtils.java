/*
 * Holds two encoded strings that SplashActivity decrypts twice into its key and salt.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

public class EncryptionUtils {
    public static String salt = "I1kOLe1tElN/LltBmHUXhF6bYToXB4/nb3e+PgtZdH4=";
    public static String key = "L7QxwPvWoMFOLiUmN1LPUydP0glLqwiBzs9J6CrH8SA=";
}
