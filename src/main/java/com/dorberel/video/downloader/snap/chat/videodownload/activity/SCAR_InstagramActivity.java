package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The Instagram screen that SCAR_MainActivity opens. */
public class SCAR_InstagramActivity extends AppCompatActivity {
}
