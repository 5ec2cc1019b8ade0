// Stand-in for the ali auth SDK's activity-result hook (com.ali.auth.third.ui.context.CallbackContext):
// the stand-in starts no activity, so there is no result to take.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
