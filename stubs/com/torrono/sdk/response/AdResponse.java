// Stand-in for the torrono SDK class AdResponse: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

import java.util.ArrayList;
import java.util.List;

/** The ads an ad request returned. */
public class AdResponse {
    public List<AdContent> ads = new ArrayList<>();
}
