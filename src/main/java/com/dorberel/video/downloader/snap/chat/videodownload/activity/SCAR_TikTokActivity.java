package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import h.b.k.c;

/** The TikTok screen that SCAR_MainActivity opens. */
public class SCAR_TikTokActivity extends c {
}
