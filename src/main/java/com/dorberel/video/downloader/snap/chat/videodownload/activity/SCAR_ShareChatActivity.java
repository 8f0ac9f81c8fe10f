package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import h.b.k.c;

/** The ShareChat screen that SCAR_MainActivity opens. */
public class SCAR_ShareChatActivity extends c {
}
