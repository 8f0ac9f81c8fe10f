package com.dorberel.video.downloader.snap.chat.videodownload.ShortVideo.ui;

import h.b.k.c;

/** The short-video screen that the short_video card opens. */
public class TKAL_MainActivity extends c {
}
