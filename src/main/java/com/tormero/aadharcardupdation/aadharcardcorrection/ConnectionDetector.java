package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.content.Context;

/**
 * Made by FinishExitActivity with its Context, which it keeps.
 */
public class ConnectionDetector {
    /**
     * Holding an Activity's Context keeps that Activity alive while this detector lives.
     */
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
