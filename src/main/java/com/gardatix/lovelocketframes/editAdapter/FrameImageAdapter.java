package com.gardatix.lovelocketframes.editAdapter;

// Only its type is used (the editors keep an unassigned field of it).
public class FrameImageAdapter {
}
