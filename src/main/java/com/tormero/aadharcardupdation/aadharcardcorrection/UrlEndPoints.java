/*
 * Holds string constants: one plain JSON URL, and two ciphertext halves that SplashActivity joins
 * and decrypts.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

public interface UrlEndPoints {
    String interAd = "http://apps.example/ourappsads/moreapps/moreapps.json";

    String dec1 = "PFcAEU6TuaL8ZMcPyGXnfptFjeh1nWHMOueDzH6LK4M2W9yHjTANHD2";
    String dec2 = "B5iYnnZW4MynsaKadKSXS+YqQhLrA8AL94Ok7JNZNxpqq77zZb3IM1SnY6f8v3hsPGkZr2mPCKf8zM5RE4u3dERzF9YRilg==";
}
