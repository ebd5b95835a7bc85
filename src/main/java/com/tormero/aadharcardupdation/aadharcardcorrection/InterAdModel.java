/*
 * Plain holder for one promoted app, with its image URL, display name and package. SplashActivity
 * fills it from the server reply and InterAdAppAdapter reads it.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

public class InterAdModel {

    private String appImg;
    private String appName;
    private String appPackages;

    public InterAdModel(){}


    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackages() {
        return appPackages;
    }

    public void setAppPackages(String appPackages) {
        this.appPackages = appPackages;
    }
}
