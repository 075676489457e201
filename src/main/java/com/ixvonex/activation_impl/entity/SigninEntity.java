/*
 * Extends the four-field record with two country strings and a reinstall count, each mapped to its
 * JSON key through Gson annotations.
 */
package com.ixvonex.activation_impl.entity;

import com.google.gson.annotations.SerializedName;

public class SigninEntity extends DidEntity {

    @SerializedName("ip_coutry")
    public String realIPCountry;

    @SerializedName("country")
    public String ipcountry;

    @SerializedName("reinstall")
    public int reinstall;

    /**
     * This is the only constructor, so unlike the parent there is no no-argument one; the three
     * added fields start at null and zero.
     */
    public SigninEntity(String did, long genTime, String abslot, long installTime) {
        super(did, genTime, abslot, installTime);
    }

    /**
     * This overloads rather than overrides the parent copy: it copies the four parent fields
     * through super.copy, then the three added ones. A caller holding a plain DidEntity reference
     * picks the parent method and copies only four.
     */
    public void copy(SigninEntity entity) {
        super.copy(entity);
        this.ipcountry = entity.ipcountry;
        this.reinstall = entity.reinstall;
        this.realIPCountry = entity.realIPCountry;
    }

    public String getIpcountry() {
        return ipcountry;
    }

    public String getRealIPCountry() {
        return realIPCountry;
    }

    public int getReinstall() {
        return reinstall;
    }

    public void setIpcountry(String ipcountry) {
        this.ipcountry = ipcountry;
    }

    public void setRealIPCountry(String realIPCountry) {
        this.realIPCountry = realIPCountry;
    }

    public void setReinstall(int reinstall) {
        this.reinstall = reinstall;
    }

}
