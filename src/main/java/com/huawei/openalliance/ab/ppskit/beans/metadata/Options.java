package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class Options {

    /**
     * The boxed types let null mean "not set", which is distinct from an explicit 0.
     */
    private Integer coppa;

    private String adRating;

    private Integer tfua;

    /**
     * set coppa switch
     *
     * @param coppa coppa switch
     */
    public void setCoppa(Integer coppa) {
        this.coppa = coppa;
    }

    /**
     * set ad rating
     *
     * @param adRating ad rating
     */
    public void setAdRating(String adRating) {
        this.adRating = adRating;
    }

    /**
     * set tfua switch
     *
     * @param tfua tfua switch
     */
    public void setTfua(Integer tfua) {
        this.tfua = tfua;
    }

    /**
     * check if options hold a valide value
     * @return true if has value
     */
    public boolean hasValues() {
        // Any single field being set is enough. For example, setCoppa(0) alone makes this true.
        return coppa != null || tfua != null || adRating != null;
    }
}
