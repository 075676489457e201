// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot.common;

import android.app.Activity;

/** The activity that hosts the SDK's full-screen ads. */
public class MyTargetActivity extends Activity {
}
