// Stand-in for the MoPub SDK's creative-experience settings (MoPub CreativeExperienceSettings): the
// type only; the app reads none of its members.
package com.cydetro.mobileads;

public class CreativeExperienceSettings {
}
