/*
 * Holds the four values stored under the JSON keys did, gen_time, abslot and install_time, with
 * Gson annotations mapping each key to a public field that the getters and setters also expose.
 */
package com.ixvonex.activation_impl.entity;

import com.google.gson.annotations.SerializedName;

public class DidEntity {

    @SerializedName("did")
    public String did;

    @SerializedName("gen_time")
    public long genTime;

    @SerializedName("abslot")
    public String abslot = "";

    @SerializedName("install_time")
    public long installTime;

    /**
     * Gson uses a no-argument constructor when one exists, so a missing abslot key leaves that
     * field at its empty-string default rather than null.
     */
    public DidEntity() {
    }

    public DidEntity(String did, long genTime, String abslot, long installTime) {
        this.did = did;
        this.genTime = genTime;
        this.abslot = abslot;
        this.installTime = installTime;
    }

    /**
     * Overwrites all four fields of this object from entity, one by one; a null entity throws
     * NullPointerException.
     */
    public void copy(DidEntity entity) {
        this.did = entity.did;
        this.genTime = entity.genTime;
        this.abslot = entity.abslot;
        this.installTime = entity.installTime;
    }

    public String getAbslot() {
        return abslot;
    }

    public String getDid() {
        return did;
    }

    public long getGenTime() {
        return genTime;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setAbslot(String abslot) {
        this.abslot = abslot;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGenTime(long genTime) {
        this.genTime = genTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }
}
