package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import h.b.k.c;

/** The Twitter screen that SCAR_MainActivity opens. */
public class SCAR_TwitterActivity extends c {
}
