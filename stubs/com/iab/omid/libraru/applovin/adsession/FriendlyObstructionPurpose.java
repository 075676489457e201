// Stand-in for the iab SDK class FriendlyObstructionPurpose: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.applovin.adsession;

public class FriendlyObstructionPurpose {
}
