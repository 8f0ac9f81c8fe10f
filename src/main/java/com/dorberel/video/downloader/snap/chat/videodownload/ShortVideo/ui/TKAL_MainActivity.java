package com.dorberel.video.downloader.snap.chat.videodownload.ShortVideo.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The short-video screen that the short_video card opens. */
public class TKAL_MainActivity extends AppCompatActivity {
}
