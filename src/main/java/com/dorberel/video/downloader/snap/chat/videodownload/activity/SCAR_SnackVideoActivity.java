package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import h.b.k.c;

/** The SnackVideo screen that SCAR_MainActivity opens. */
public class SCAR_SnackVideoActivity extends c {
}
