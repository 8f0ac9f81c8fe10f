package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import h.b.k.c;

/** The Instagram screen that SCAR_MainActivity opens. */
public class SCAR_InstagramActivity extends c {
}
