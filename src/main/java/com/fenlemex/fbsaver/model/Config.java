/*
 * Holds one numeric version that Gson fills from the JSON key named version.
 */
package com.fenlemex.fbsaver.model;

import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("version")
    public long version;
}
