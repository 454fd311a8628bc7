/* Stand-in for a DJX drama: its id, the episode to start at, and what the catalogue says of it. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public int index = 1;
    public int total;
    public String title = "";
    public String desc = "";
    public String coverImage = "";

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + ", total=" + total + "}";
    }
}
