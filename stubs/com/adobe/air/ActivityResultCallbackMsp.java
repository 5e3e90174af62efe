/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.air;

import android.content.Intent;

public interface ActivityResultCallbackMsp {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
