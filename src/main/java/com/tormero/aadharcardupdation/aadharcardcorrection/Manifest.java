/*
 * Declares the package's C2D_MESSAGE permission name as a constant.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tormero.aadharcardupdation.aadharcardcorrection.permission.C2D_MESSAGE";
    }
}
