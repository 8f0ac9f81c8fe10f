package com.dorberel.video.downloader.snap.chat.videodownload.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The SnackVideo screen that SCAR_MainActivity opens. */
public class SCAR_SnackVideoActivity extends AppCompatActivity {
}
