// Stand-in for DataFixerUpper's JSON ops.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    /**
     * DataFixerUpper's DynamicOps reads and builds values through many primitive, list and map
     * operations; this one passes JSON through unchanged in both directions.
     */
    @Override public JsonElement fromJson(JsonElement json) { return json; }
    @Override public JsonElement toJson(JsonElement value) { return value; }
}
