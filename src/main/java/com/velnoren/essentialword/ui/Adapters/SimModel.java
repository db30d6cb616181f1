/*
 * Holds six strings for one record, each in a public field that also has a getter and setter. With
 * the no-argument constructor and @Keep, the class suits reflection-based mapping that creates an
 * empty instance and fills it by name.
 */
package com.velnoren.essentialword.ui.Adapters;

import androidx.annotation.Keep;

@Keep
public class SimModel {
    public String roshaan;
    public String afghan;
    public String salaam;
    public String mtn;
    public String etisalat;
    public String video;

    public SimModel() {
    }

    /**
     * Sets all six fields in the order given; each argument is stored as passed, nulls included.
     */
    public SimModel(String roshaan, String afghan, String salaam, String mtn, String etisalat, String video) {
        this.roshaan = roshaan;
        this.afghan = afghan;
        this.salaam = salaam;
        this.mtn = mtn;
        this.etisalat = etisalat;
        this.video = video;
    }

    public String getRoshaan() {
        return roshaan;
    }

    public String getAfghan() {
        return afghan;
    }

    public String getSalaam() {
        return salaam;
    }

    public String getMtn() {
        return mtn;
    }

    public String getEtisalat() {
        return etisalat;
    }

    public String getVideo() {
        return video;
    }

    public void setRoshaan(String roshaan) {
        this.roshaan = roshaan;
    }

    public void setAfghan(String afghan) {
        this.afghan = afghan;
    }

    public void setSalaam(String salaam) {
        this.salaam = salaam;
    }

    public void setMtn(String mtn) {
        this.mtn = mtn;
    }

    public void setEtisalat(String etisalat) {
        this.etisalat = etisalat;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
