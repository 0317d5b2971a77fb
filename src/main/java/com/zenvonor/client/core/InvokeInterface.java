/*
 * Callback that receives one result string; @Keep protects it from shrinking.
 */
package com.zenvonor.client.core;

import androidx.annotation.Keep;

@Keep
public interface InvokeInterface {
    void onResult(String result);
}
